/*
 * Produces GameContentUseCase for Dagger from a PreferencesIsUpdatedSource provider, asking the
 * provider once per get() call and passing the result to the constructor; create() builds the
 * factory and newInstance() builds the use case directly.
 */
package ru.fenranor.lingo.game_content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSource;

public final class GameContentUseCase_Factory implements Factory<GameContentUseCase> {
  private final Provider<PreferencesIsUpdatedSource> preferencesIsUpdatedSourceProvider;

  public GameContentUseCase_Factory(
      Provider<PreferencesIsUpdatedSource> preferencesIsUpdatedSourceProvider) {
    this.preferencesIsUpdatedSourceProvider = preferencesIsUpdatedSourceProvider;
  }

  @Override
  public GameContentUseCase get() {
    // There is one provider lookup per call. A scoped binding would give every use case the same
    // source, and an unscoped one a new source each time.
    return new GameContentUseCase(preferencesIsUpdatedSourceProvider.get());
  }

  public static GameContentUseCase_Factory create(
      Provider<PreferencesIsUpdatedSource> preferencesIsUpdatedSourceProvider) {
    return new GameContentUseCase_Factory(preferencesIsUpdatedSourceProvider);
  }

  public static GameContentUseCase newInstance(
      PreferencesIsUpdatedSource preferencesIsUpdatedSource) {
    return new GameContentUseCase(preferencesIsUpdatedSource);
  }
}
