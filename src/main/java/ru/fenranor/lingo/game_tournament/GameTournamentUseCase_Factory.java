/*
 * Creates GameTournamentUseCase instances for Dagger from three Providers: tournament banners, the
 * preferred dictionary language and the preferred UI language. The constructor only stores the
 * providers. get resolves all three and passes them to the use case constructor in that fixed
 * order, and newInstance does the same with objects the caller already holds.
 */
package ru.fenranor.lingo.game_tournament;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_tournament.source.TournamentBannersSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;

public final class GameTournamentUseCase_Factory implements Factory<GameTournamentUseCase> {
  private final Provider<TournamentBannersSource> tournamentBannersSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  public GameTournamentUseCase_Factory(
      Provider<TournamentBannersSource> tournamentBannersSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider) {
    this.tournamentBannersSourceProvider = tournamentBannersSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
  }

  @Override
  public GameTournamentUseCase get() {
    // Each provider's get runs on every call, so whether the use case shares its sources with
    // other objects depends on how these providers were wrapped. In DaggerGameTournamentComponent
    // they are DoubleCheck providers, so the same source instances recur.
    return new GameTournamentUseCase(
        tournamentBannersSourceProvider.get(),
        preferencesDictionaryLanguageSourceProvider.get(),
        preferencesUILanguageSourceProvider.get());
  }

  public static GameTournamentUseCase_Factory create(
      Provider<TournamentBannersSource> tournamentBannersSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider) {
    return new GameTournamentUseCase_Factory(
        tournamentBannersSourceProvider,
        preferencesDictionaryLanguageSourceProvider,
        preferencesUILanguageSourceProvider);
  }

  /**
   * Argument order must match the use case constructor: banners, then dictionary language, then UI
   * language.
   */
  public static GameTournamentUseCase newInstance(
      TournamentBannersSource tournamentBannersSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      PreferencesUILanguageSource preferencesUILanguageSource) {
    return new GameTournamentUseCase(
        tournamentBannersSource,
        preferencesDictionaryLanguageSource,
        preferencesUILanguageSource);
  }
}
