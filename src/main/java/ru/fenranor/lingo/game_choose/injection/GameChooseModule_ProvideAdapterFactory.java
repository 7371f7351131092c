/*
 * Factory that obtains a GameChooseAdapter by calling provideAdapter on the held GameChooseModule
 * each time get runs, with no caching of its own; any sharing comes from the component's
 * DoubleCheck wrapper.
 */
package ru.fenranor.lingo.game_choose.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.game_choose.adapter.GameChooseAdapter;

public final class GameChooseModule_ProvideAdapterFactory implements Factory<GameChooseAdapter> {
  private final GameChooseModule module;

  public GameChooseModule_ProvideAdapterFactory(GameChooseModule module) {
    this.module = module;
  }

  @Override
  public GameChooseAdapter get() {
    return provideAdapter(module);
  }

  public static GameChooseModule_ProvideAdapterFactory create(GameChooseModule module) {
    return new GameChooseModule_ProvideAdapterFactory(module);
  }

  public static GameChooseAdapter provideAdapter(GameChooseModule instance) {
    // A null from the module method throws NullPointerException with this message instead of being
    // passed on.
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
