/*
 * Factory that obtains SharedPreferencesSettings by calling provideSettings on the held
 * GameChooseModule each time get runs, with no caching of its own; any sharing comes from the
 * component's DoubleCheck wrapper.
 */
package ru.fenranor.lingo.game_choose.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.SharedPreferencesSettings;

public final class GameChooseModule_ProvideSettingsFactory implements Factory<SharedPreferencesSettings> {
  private final GameChooseModule module;

  public GameChooseModule_ProvideSettingsFactory(GameChooseModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferencesSettings get() {
    return provideSettings(module);
  }

  public static GameChooseModule_ProvideSettingsFactory create(GameChooseModule module) {
    return new GameChooseModule_ProvideSettingsFactory(module);
  }

  public static SharedPreferencesSettings provideSettings(GameChooseModule instance) {
    // A null from the module method throws NullPointerException with this message instead of being
    // passed on.
    return Preconditions.checkNotNull(instance.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
