/*
 * Builds a PlaylistInfoUseCase for Dagger from five dependencies: the database-user use case, the
 * UI and dictionary language preference sources, the playlist info source and the grade source.
 * Each one is held as a Provider and resolved only when get() runs, so create() triggers no
 * lookups. newInstance() takes objects that are already resolved and calls the same constructor.
 */
package ru.fenranor.lingo.lesson_types.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.lesson_types.source.GradeSource;
import ru.fenranor.lingo.lesson_types.source.PlaylistInfoSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;

public final class PlaylistInfoUseCase_Factory implements Factory<PlaylistInfoUseCase> {
  /**
   * The five provider fields are set once in the constructor and are never reassigned, and they
   * are declared in the order of the PlaylistInfoUseCase constructor parameters.
   */
  private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private final Provider<PlaylistInfoSource> playlistInfoSourceProvider;

  private final Provider<GradeSource> gradeSourceProvider;

  public PlaylistInfoUseCase_Factory(Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PlaylistInfoSource> playlistInfoSourceProvider,
      Provider<GradeSource> gradeSourceProvider) {
    this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.playlistInfoSourceProvider = playlistInfoSourceProvider;
    this.gradeSourceProvider = gradeSourceProvider;
  }

  @Override
  public PlaylistInfoUseCase get() {
    // Every call resolves all five providers in that order and builds a new PlaylistInfoUseCase,
    // so if any provider throws, no use case is produced.
    return new PlaylistInfoUseCase(
        getDBUserUseCaseProvider.get(),
        preferencesUILanguageSourceProvider.get(),
        preferencesDictionaryLanguageSourceProvider.get(),
        playlistInfoSourceProvider.get(),
        gradeSourceProvider.get());
  }

  public static PlaylistInfoUseCase_Factory create(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PlaylistInfoSource> playlistInfoSourceProvider,
      Provider<GradeSource> gradeSourceProvider) {
    return new PlaylistInfoUseCase_Factory(
        getDBUserUseCaseProvider, preferencesUILanguageSourceProvider, preferencesDictionaryLanguageSourceProvider, playlistInfoSourceProvider, gradeSourceProvider);
  }

  public static PlaylistInfoUseCase newInstance(GetDBUserUseCase getDBUserUseCase,
      PreferencesUILanguageSource preferencesUILanguageSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      PlaylistInfoSource playlistInfoSource, GradeSource gradeSource) {
    // Uses the same argument order as get() without any Provider, for callers that construct the
    // use case by hand.
    return new PlaylistInfoUseCase(
        getDBUserUseCase, preferencesUILanguageSource, preferencesDictionaryLanguageSource, playlistInfoSource, gradeSource);
  }
}
