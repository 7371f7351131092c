/*
 * Supplies the Android Context for the settings graph by calling provideContext on the
 * SettingsModule it holds, and fails with NullPointerException if that returns null.
 */
package ru.fenranor.lingo.settings.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsModule_ProvideContextFactory implements Factory<Context> {
  private final SettingsModule module;

  public SettingsModule_ProvideContextFactory(SettingsModule module) {
    this.module = module;
  }

  // Calls the module on every get(). DaggerSettingsComponent wraps this factory in DoubleCheck, so
  // the module is asked once per component.
  @Override
  public Context get() {
    return provideContext(module);
  }

  public static SettingsModule_ProvideContextFactory create(SettingsModule module) {
    return new SettingsModule_ProvideContextFactory(module);
  }

  public static Context provideContext(SettingsModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
