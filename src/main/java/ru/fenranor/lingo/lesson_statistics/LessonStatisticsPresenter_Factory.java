/*
 * Builds LessonStatisticsPresenter instances from a lesson statistics use case and a test
 * timestamp use case, each drawn from a provider at build time. get constructs a new presenter on
 * every call and caches nothing itself. DaggerLessonStatisticsComponent wraps this factory in
 * DoubleCheck, so one component yields one presenter.
 */
package ru.fenranor.lingo.lesson_statistics;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.lesson_types.usecase.TestTimestampUseCase;

public final class LessonStatisticsPresenter_Factory implements Factory<LessonStatisticsPresenter> {
  private final Provider<LessonStatisticsUseCase> lessonStatisticsUseCaseProvider;

  private final Provider<TestTimestampUseCase> testTimestampUseCaseProvider;

  public LessonStatisticsPresenter_Factory(
      Provider<LessonStatisticsUseCase> lessonStatisticsUseCaseProvider,
      Provider<TestTimestampUseCase> testTimestampUseCaseProvider) {
    this.lessonStatisticsUseCaseProvider = lessonStatisticsUseCaseProvider;
    this.testTimestampUseCaseProvider = testTimestampUseCaseProvider;
  }

  @Override
  public LessonStatisticsPresenter get() {
    return new LessonStatisticsPresenter(lessonStatisticsUseCaseProvider.get(), testTimestampUseCaseProvider.get());
  }

  public static LessonStatisticsPresenter_Factory create(
      Provider<LessonStatisticsUseCase> lessonStatisticsUseCaseProvider,
      Provider<TestTimestampUseCase> testTimestampUseCaseProvider) {
    return new LessonStatisticsPresenter_Factory(lessonStatisticsUseCaseProvider, testTimestampUseCaseProvider);
  }

  /**
   * Skips the providers entirely and passes the two given objects straight to the constructor.
   */
  public static LessonStatisticsPresenter newInstance(
      LessonStatisticsUseCase lessonStatisticsUseCase, TestTimestampUseCase testTimestampUseCase) {
    return new LessonStatisticsPresenter(lessonStatisticsUseCase, testTimestampUseCase);
  }
}
