/*
 * Builds GameChooseTournamentUseCase instances for Dagger from four providers: a
 * dictionary-language preferences source, a game user source, and remote and local tournament info
 * sources. The factory holds only the providers, and each get() call asks every provider for a
 * value and passes the four results to the use case constructor in that fixed order. The static
 * create() wraps providers into a factory, while newInstance() skips providers and builds the use
 * case straight from ready dependencies.
 */
package ru.fenranor.lingo.game_choose_tournament.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_choose.source.TournamentInfoLocalSource;
import ru.fenranor.lingo.game_choose.source.TournamentInfoRemoteSource;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;

public final class GameChooseTournamentUseCase_Factory implements Factory<GameChooseTournamentUseCase> {
  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private final Provider<GameUserSource> gameUserSourceProvider;

  private final Provider<TournamentInfoRemoteSource> tournamentInfoRemoteSourceProvider;

  private final Provider<TournamentInfoLocalSource> tournamentInfoLocalSourceProvider;

  public GameChooseTournamentUseCase_Factory(
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<GameUserSource> gameUserSourceProvider,
      Provider<TournamentInfoRemoteSource> tournamentInfoRemoteSourceProvider,
      Provider<TournamentInfoLocalSource> tournamentInfoLocalSourceProvider) {
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.gameUserSourceProvider = gameUserSourceProvider;
    this.tournamentInfoRemoteSourceProvider = tournamentInfoRemoteSourceProvider;
    this.tournamentInfoLocalSourceProvider = tournamentInfoLocalSourceProvider;
  }

  @Override
  public GameChooseTournamentUseCase get() {
    // Providers are asked in argument order at each call. Whether the use case gets fresh or
    // shared sources depends on how each provider is bound, not on this factory.
    return new GameChooseTournamentUseCase(preferencesDictionaryLanguageSourceProvider.get(), gameUserSourceProvider.get(), tournamentInfoRemoteSourceProvider.get(), tournamentInfoLocalSourceProvider.get());
  }

  public static GameChooseTournamentUseCase_Factory create(
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<GameUserSource> gameUserSourceProvider,
      Provider<TournamentInfoRemoteSource> tournamentInfoRemoteSourceProvider,
      Provider<TournamentInfoLocalSource> tournamentInfoLocalSourceProvider) {
    return new GameChooseTournamentUseCase_Factory(preferencesDictionaryLanguageSourceProvider, gameUserSourceProvider, tournamentInfoRemoteSourceProvider, tournamentInfoLocalSourceProvider);
  }

  /**
   * Used when the dependencies are already resolved; the argument order must match the use case
   * constructor, which this call mirrors.
   */
  public static GameChooseTournamentUseCase newInstance(
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      GameUserSource gameUserSource, TournamentInfoRemoteSource tournamentInfoRemoteSource,
      TournamentInfoLocalSource tournamentInfoLocalSource) {
    return new GameChooseTournamentUseCase(preferencesDictionaryLanguageSource, gameUserSource, tournamentInfoRemoteSource, tournamentInfoLocalSource);
  }
}
