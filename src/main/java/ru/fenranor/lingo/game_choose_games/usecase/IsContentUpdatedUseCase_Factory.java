/*
 * Produces IsContentUpdatedUseCase objects from two preference-backed sources: the is-updated
 * source and the updating-state source. The providers are stored at construction and only read
 * inside get(), so a factory can exist before either source has been built. newInstance bypasses
 * the providers for callers that already hold both sources.
 */
package ru.fenranor.lingo.game_choose_games.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource;
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSource;

public final class IsContentUpdatedUseCase_Factory implements Factory<IsContentUpdatedUseCase> {
  private final Provider<PreferencesIsUpdatedSource> preferencesIsUpdatedSourceProvider;

  private final Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider;

  public IsContentUpdatedUseCase_Factory(
      Provider<PreferencesIsUpdatedSource> preferencesIsUpdatedSourceProvider,
      Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider) {
    this.preferencesIsUpdatedSourceProvider = preferencesIsUpdatedSourceProvider;
    this.preferencesUpdatingStateSourceProvider = preferencesUpdatingStateSourceProvider;
  }

  @Override
  public IsContentUpdatedUseCase get() {
    // Each call builds a fresh use case and calls get() on both providers. Sharing across use
    // cases therefore depends on those providers; in DaggerGameChooseTournamentComponent both are
    // wrapped in DoubleCheck, so each returns one instance.
    return new IsContentUpdatedUseCase(
        preferencesIsUpdatedSourceProvider.get(), preferencesUpdatingStateSourceProvider.get());
  }

  public static IsContentUpdatedUseCase_Factory create(
      Provider<PreferencesIsUpdatedSource> preferencesIsUpdatedSourceProvider,
      Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider) {
    return new IsContentUpdatedUseCase_Factory(
        preferencesIsUpdatedSourceProvider, preferencesUpdatingStateSourceProvider);
  }

  public static IsContentUpdatedUseCase newInstance(
      PreferencesIsUpdatedSource preferencesIsUpdatedSource,
      PreferencesUpdatingStateSource preferencesUpdatingStateSource) {
    return new IsContentUpdatedUseCase(
        preferencesIsUpdatedSource, preferencesUpdatingStateSource);
  }
}
