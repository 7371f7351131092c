/*
 * Supplies Settings from AndroidModule on demand: get() delegates to the static provideSettings,
 * which calls the module and turns a null result into a NullPointerException carrying the
 * non-@Nullable message.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.Settings;

public final class AndroidModule_ProvideSettingsFactory implements Factory<Settings> {
  private final AndroidModule module;

  public AndroidModule_ProvideSettingsFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Settings get() {
    return provideSettings(module);
  }

  public static AndroidModule_ProvideSettingsFactory create(AndroidModule module) {
    return new AndroidModule_ProvideSettingsFactory(module);
  }

  /**
   * Proxies {@link AndroidModule#provideSettings()}.
   */
  public static Settings provideSettings(AndroidModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
