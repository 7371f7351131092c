/*
 * Turns SelectLanguageModule.provideAdapter into a Factory. get() calls the static provideAdapter,
 * which asks the module again on every call and rejects a null adapter.
 */
package ru.fenranor.lingo.select_language.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.select_language.adapter.SelectLanguageAdapter;

public final class SelectLanguageModule_ProvideAdapterFactory implements Factory<SelectLanguageAdapter> {
  private final SelectLanguageModule module;

  public SelectLanguageModule_ProvideAdapterFactory(SelectLanguageModule module) {
    this.module = module;
  }

  @Override
  public SelectLanguageAdapter get() {
    return provideAdapter(module);
  }

  public static SelectLanguageModule_ProvideAdapterFactory create(SelectLanguageModule module) {
    return new SelectLanguageModule_ProvideAdapterFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static SelectLanguageAdapter provideAdapter(SelectLanguageModule instance) {
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
