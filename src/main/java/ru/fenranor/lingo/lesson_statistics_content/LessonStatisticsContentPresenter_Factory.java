/*
 * Creates LessonStatisticsContentPresenter objects for Dagger from a provider of
 * LessonStatisticsContentUseCase. get() takes a use case from the provider and constructs a fresh
 * presenter on every call. create() only wraps the provider, and newInstance() builds a presenter
 * from a use case that is already available.
 */
package ru.fenranor.lingo.lesson_statistics_content;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonStatisticsContentPresenter_Factory
    implements Factory<LessonStatisticsContentPresenter> {
  private final Provider<LessonStatisticsContentUseCase> lessonStatisticsContentUseCaseProvider;

  public LessonStatisticsContentPresenter_Factory(
      Provider<LessonStatisticsContentUseCase> lessonStatisticsContentUseCaseProvider) {
    this.lessonStatisticsContentUseCaseProvider = lessonStatisticsContentUseCaseProvider;
  }

  @Override
  public LessonStatisticsContentPresenter get() {
    // There is no caching here. The single presenter per component comes from the component
    // wrapping this factory in DoubleCheck.provider.
    return new LessonStatisticsContentPresenter(lessonStatisticsContentUseCaseProvider.get());
  }

  public static LessonStatisticsContentPresenter_Factory create(
      Provider<LessonStatisticsContentUseCase> lessonStatisticsContentUseCaseProvider) {
    return new LessonStatisticsContentPresenter_Factory(lessonStatisticsContentUseCaseProvider);
  }

  /** Proxies {@link LessonStatisticsContentPresenter#LessonStatisticsContentPresenter}. */
  public static LessonStatisticsContentPresenter newInstance(
      LessonStatisticsContentUseCase lessonStatisticsContentUseCase) {
    // Bypasses the provider entirely, so the caller is responsible for the use-case instance
    // passed in.
    return new LessonStatisticsContentPresenter(lessonStatisticsContentUseCase);
  }
}
