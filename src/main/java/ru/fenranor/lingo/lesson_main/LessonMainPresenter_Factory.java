/*
 * Builds LessonMainPresenter for Dagger from a provider of LessonMainUseCase. Each get() asks the
 * provider for a use case and returns a new presenter.
 */
package ru.fenranor.lingo.lesson_main;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.lesson_main.usecase.LessonMainUseCase;

public final class LessonMainPresenter_Factory implements Factory<LessonMainPresenter> {
  /**
   * Read again on each get(), so whether the use case is shared depends on the provider's scope.
   */
  private final Provider<LessonMainUseCase> lessonMainUseCaseProvider;

  public LessonMainPresenter_Factory(Provider<LessonMainUseCase> lessonMainUseCaseProvider) {
    this.lessonMainUseCaseProvider = lessonMainUseCaseProvider;
  }

  @Override
  public LessonMainPresenter get() {
    // Each call creates a separate presenter instance.
    return new LessonMainPresenter(lessonMainUseCaseProvider.get());
  }

  public static LessonMainPresenter_Factory create(Provider<LessonMainUseCase> lessonMainUseCaseProvider) {
    return new LessonMainPresenter_Factory(lessonMainUseCaseProvider);
  }

  /**
   * Builds a presenter straight from a given use case, without going through a provider.
   */
  public static LessonMainPresenter newInstance(LessonMainUseCase lessonMainUseCase) {
    return new LessonMainPresenter(lessonMainUseCase);
  }
}
