/*
 * Turns SelectLanguageModule.provideContext into a Factory. Each get() asks the module again
 * through the static helper, which refuses a null Context.
 */
package ru.fenranor.lingo.select_language.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectLanguageModule_ProvideContextFactory implements Factory<Context> {
  private final SelectLanguageModule module;

  public SelectLanguageModule_ProvideContextFactory(SelectLanguageModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static SelectLanguageModule_ProvideContextFactory create(SelectLanguageModule module) {
    return new SelectLanguageModule_ProvideContextFactory(module);
  }

  /**
   * Can be called without a factory instance. It throws NullPointerException if the module yields
   * null.
   */
  public static Context provideContext(SelectLanguageModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
