/*
 * Builds a LessonTypesPresenter for Dagger from three providers, one for each use case the
 * presenter's constructor takes. get() asks each provider for an instance at call time and passes
 * the three in constructor order: playlist info, test timestamp, then dictionary id.
 */
package ru.fenranor.lingo.lesson_types;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.lesson_types.usecase.GetDictIdUseCase;
import ru.fenranor.lingo.lesson_types.usecase.PlaylistInfoUseCase;
import ru.fenranor.lingo.lesson_types.usecase.TestTimestampUseCase;

public final class LessonTypesPresenter_Factory implements Factory<LessonTypesPresenter> {
  private final Provider<PlaylistInfoUseCase> playlistInfoUseCaseProvider;

  private final Provider<TestTimestampUseCase> testTimestampUseCaseProvider;

  private final Provider<GetDictIdUseCase> getDictIdUseCaseProvider;

  public LessonTypesPresenter_Factory(Provider<PlaylistInfoUseCase> playlistInfoUseCaseProvider,
      Provider<TestTimestampUseCase> testTimestampUseCaseProvider,
      Provider<GetDictIdUseCase> getDictIdUseCaseProvider) {
    this.playlistInfoUseCaseProvider = playlistInfoUseCaseProvider;
    this.testTimestampUseCaseProvider = testTimestampUseCaseProvider;
    this.getDictIdUseCaseProvider = getDictIdUseCaseProvider;
  }

  @Override
  public LessonTypesPresenter get() {
    // A new presenter is built on every call; whether the use cases are shared between presenters
    // depends on what each provider returns.
    return new LessonTypesPresenter(playlistInfoUseCaseProvider.get(), testTimestampUseCaseProvider.get(), getDictIdUseCaseProvider.get());
  }

  public static LessonTypesPresenter_Factory create(
      Provider<PlaylistInfoUseCase> playlistInfoUseCaseProvider,
      Provider<TestTimestampUseCase> testTimestampUseCaseProvider,
      Provider<GetDictIdUseCase> getDictIdUseCaseProvider) {
    return new LessonTypesPresenter_Factory(playlistInfoUseCaseProvider, testTimestampUseCaseProvider, getDictIdUseCaseProvider);
  }

  /**
   * Builds a presenter from ready-made instances, without going through the providers.
   */
  public static LessonTypesPresenter newInstance(PlaylistInfoUseCase playlistInfoUseCase,
      TestTimestampUseCase testTimestampUseCase, GetDictIdUseCase getDictIdUseCase) {
    return new LessonTypesPresenter(playlistInfoUseCase, testTimestampUseCase, getDictIdUseCase);
  }
}
