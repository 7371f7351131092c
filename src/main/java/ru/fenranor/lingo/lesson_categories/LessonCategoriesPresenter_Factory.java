/*
 * Builds LessonCategoriesPresenter instances for Dagger by pulling a LessonCategoriesUseCase from
 * the held provider on each get call, so every call yields a new presenter; one shared presenter
 * exists only when the caller wraps this factory, as DaggerLessonCategoriesComponent does with
 * DoubleCheck.
 */
package ru.fenranor.lingo.lesson_categories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonCategoriesPresenter_Factory implements Factory<LessonCategoriesPresenter> {
  private final Provider<LessonCategoriesUseCase> lessonCategoriesUseCaseProvider;

  public LessonCategoriesPresenter_Factory(
      Provider<LessonCategoriesUseCase> lessonCategoriesUseCaseProvider) {
    this.lessonCategoriesUseCaseProvider = lessonCategoriesUseCaseProvider;
  }

  @Override
  public LessonCategoriesPresenter get() {
    return new LessonCategoriesPresenter(lessonCategoriesUseCaseProvider.get());
  }

  public static LessonCategoriesPresenter_Factory create(
      Provider<LessonCategoriesUseCase> lessonCategoriesUseCaseProvider) {
    return new LessonCategoriesPresenter_Factory(lessonCategoriesUseCaseProvider);
  }

  /**
   * Constructs a presenter directly from a use case the caller already holds, without going
   * through a provider.
   */
  public static LessonCategoriesPresenter newInstance(
      LessonCategoriesUseCase lessonCategoriesUseCase) {
    return new LessonCategoriesPresenter(lessonCategoriesUseCase);
  }
}
