/*
 * Dagger factory for LessonSlidesOrderPresenter. get asks the held use-case provider for an
 * instance on each call and passes it to the presenter constructor. create wraps a provider into a
 * new factory, and newInstance builds a presenter straight from a use case without any provider.
 */
package ru.fenranor.lingo.lesson_slides_order;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonSlidesOrderPresenter_Factory implements Factory<LessonSlidesOrderPresenter> {
  private final Provider<LessonSlidesOrderUseCase> lessonSlidesOrderUseCaseProvider;

  public LessonSlidesOrderPresenter_Factory(
      Provider<LessonSlidesOrderUseCase> lessonSlidesOrderUseCaseProvider) {
    this.lessonSlidesOrderUseCaseProvider = lessonSlidesOrderUseCaseProvider;
  }

  @Override
  public LessonSlidesOrderPresenter get() {
    return new LessonSlidesOrderPresenter(lessonSlidesOrderUseCaseProvider.get());
  }

  public static LessonSlidesOrderPresenter_Factory create(
      Provider<LessonSlidesOrderUseCase> lessonSlidesOrderUseCaseProvider) {
    return new LessonSlidesOrderPresenter_Factory(lessonSlidesOrderUseCaseProvider);
  }

  public static LessonSlidesOrderPresenter newInstance(
      LessonSlidesOrderUseCase lessonSlidesOrderUseCase) {
    return new LessonSlidesOrderPresenter(lessonSlidesOrderUseCase);
  }
}
