/*
 * Dagger factory for GameRatingUseCase, which takes eight dependencies: GameUserSource,
 * RatingTypeSource, RatingTitleSource, a remote and a local source for both tournament and game
 * statistics, and PreferencesDictionaryLanguageSource. The constructor and create only store the
 * providers. get() resolves all eight and passes them by position to the use case constructor, and
 * newInstance does the same with values the caller has already built.
 */
package ru.fenranor.lingo.game_rating;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_rating.source.GameStatisticsRemoteSource;
import ru.fenranor.lingo.game_rating.source.GameStatisticsSource;
import ru.fenranor.lingo.game_rating.source.RatingTitleSource;
import ru.fenranor.lingo.game_rating.source.RatingTypeSource;
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsRemoteSource;
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsSource;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;

public final class GameRatingUseCase_Factory implements Factory<GameRatingUseCase> {
  private final Provider<GameUserSource> gameUserSourceProvider;

  private final Provider<RatingTypeSource> ratingTypeSourceProvider;

  private final Provider<RatingTitleSource> ratingTitleSourceProvider;

  /**
   * Tournament statistics come from two separate bindings, a remote source and a plain source,
   * each with its own provider.
   */
  private final Provider<TournamentStatisticsRemoteSource> tournamentStatisticsRemoteSourceProvider;

  private final Provider<TournamentStatisticsSource> tournamentStatisticsSourceProvider;

  /**
   * Game statistics are split into a remote and a plain source in the same way as tournament
   * statistics.
   */
  private final Provider<GameStatisticsRemoteSource> gameStatisticsRemoteSourceProvider;

  private final Provider<GameStatisticsSource> gameStatisticsSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  /**
   * Keeps the providers unresolved, so building this factory creates none of the sources.
   */
  public GameRatingUseCase_Factory(Provider<GameUserSource> gameUserSourceProvider,
      Provider<RatingTypeSource> ratingTypeSourceProvider,
      Provider<RatingTitleSource> ratingTitleSourceProvider,
      Provider<TournamentStatisticsRemoteSource> tournamentStatisticsRemoteSourceProvider,
      Provider<TournamentStatisticsSource> tournamentStatisticsSourceProvider,
      Provider<GameStatisticsRemoteSource> gameStatisticsRemoteSourceProvider,
      Provider<GameStatisticsSource> gameStatisticsSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider) {
    this.gameUserSourceProvider = gameUserSourceProvider;
    this.ratingTypeSourceProvider = ratingTypeSourceProvider;
    this.ratingTitleSourceProvider = ratingTitleSourceProvider;
    this.tournamentStatisticsRemoteSourceProvider = tournamentStatisticsRemoteSourceProvider;
    this.tournamentStatisticsSourceProvider = tournamentStatisticsSourceProvider;
    this.gameStatisticsRemoteSourceProvider = gameStatisticsRemoteSourceProvider;
    this.gameStatisticsSourceProvider = gameStatisticsSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
  }

  /**
   * Every call resolves all eight providers and builds a new use case, whatever scope the sources
   * have.
   */
  @Override
  public GameRatingUseCase get() {
    // Arguments go by position, but every parameter has a distinct type, so a reordered
    // constructor fails to compile here instead of silently swapping sources.
    return new GameRatingUseCase(gameUserSourceProvider.get(), ratingTypeSourceProvider.get(), ratingTitleSourceProvider.get(), tournamentStatisticsRemoteSourceProvider.get(), tournamentStatisticsSourceProvider.get(), gameStatisticsRemoteSourceProvider.get(), gameStatisticsSourceProvider.get(), preferencesDictionaryLanguageSourceProvider.get());
  }

  /**
   * Static entry point used to wire the factory into a component; it only forwards the providers
   * to the constructor.
   */
  public static GameRatingUseCase_Factory create(Provider<GameUserSource> gameUserSourceProvider,
      Provider<RatingTypeSource> ratingTypeSourceProvider,
      Provider<RatingTitleSource> ratingTitleSourceProvider,
      Provider<TournamentStatisticsRemoteSource> tournamentStatisticsRemoteSourceProvider,
      Provider<TournamentStatisticsSource> tournamentStatisticsSourceProvider,
      Provider<GameStatisticsRemoteSource> gameStatisticsRemoteSourceProvider,
      Provider<GameStatisticsSource> gameStatisticsSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider) {
    return new GameRatingUseCase_Factory(gameUserSourceProvider, ratingTypeSourceProvider, ratingTitleSourceProvider, tournamentStatisticsRemoteSourceProvider, tournamentStatisticsSourceProvider, gameStatisticsRemoteSourceProvider, gameStatisticsSourceProvider, preferencesDictionaryLanguageSourceProvider);
  }

  /**
   * Builds the use case directly from eight resolved sources, in the same order as get(), with no
   * Provider involved.
   */
  public static GameRatingUseCase newInstance(GameUserSource gameUserSource,
      RatingTypeSource ratingTypeSource, RatingTitleSource ratingTitleSource,
      TournamentStatisticsRemoteSource tournamentStatisticsRemoteSource,
      TournamentStatisticsSource tournamentStatisticsSource,
      GameStatisticsRemoteSource gameStatisticsRemoteSource,
      GameStatisticsSource gameStatisticsSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource) {
    return new GameRatingUseCase(gameUserSource, ratingTypeSource, ratingTitleSource, tournamentStatisticsRemoteSource, tournamentStatisticsSource, gameStatisticsRemoteSource, gameStatisticsSource, preferencesDictionaryLanguageSource);
  }
}
