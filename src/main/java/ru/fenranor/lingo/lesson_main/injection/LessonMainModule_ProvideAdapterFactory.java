/*
 * Exposes LessonMainModule.provideAdapter() as a Factory. Both get() and the static provideAdapter
 * call the module afresh on every use, with no caching, and throw NullPointerException if the
 * module returns null.
 */
package ru.fenranor.lingo.lesson_main.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.select_language.adapter.SelectLanguageAdapter;

public final class LessonMainModule_ProvideAdapterFactory implements Factory<SelectLanguageAdapter> {
  private final LessonMainModule module;

  public LessonMainModule_ProvideAdapterFactory(LessonMainModule module) {
    this.module = module;
  }

  @Override
  public SelectLanguageAdapter get() {
    return provideAdapter(module);
  }

  public static LessonMainModule_ProvideAdapterFactory create(LessonMainModule module) {
    return new LessonMainModule_ProvideAdapterFactory(module);
  }

  /**
   * Static entry point, so a caller holding only a module can get an adapter without building a
   * factory first.
   */
  public static SelectLanguageAdapter provideAdapter(LessonMainModule instance) {
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
