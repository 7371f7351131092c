/*
 * Adapts LessonCategoriesModule.provideAdapter to Dagger's Factory: get calls the module method
 * each time with no caching, so the single shared adapter comes from the DoubleCheck wrapper in
 * DaggerLessonCategoriesComponent.
 */
package ru.fenranor.lingo.lesson_categories.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.lesson_categories.adaper.LessonCategoriesAdapter;

public final class LessonCategoriesModule_ProvideAdapterFactory implements Factory<LessonCategoriesAdapter> {
  private final LessonCategoriesModule module;

  public LessonCategoriesModule_ProvideAdapterFactory(LessonCategoriesModule module) {
    this.module = module;
  }

  @Override
  public LessonCategoriesAdapter get() {
    return provideAdapter(module);
  }

  public static LessonCategoriesModule_ProvideAdapterFactory create(LessonCategoriesModule module) {
    return new LessonCategoriesModule_ProvideAdapterFactory(module);
  }

  public static LessonCategoriesAdapter provideAdapter(LessonCategoriesModule instance) {
    // A null from the module method throws NullPointerException with this message rather than
    // reaching the fragment.
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
