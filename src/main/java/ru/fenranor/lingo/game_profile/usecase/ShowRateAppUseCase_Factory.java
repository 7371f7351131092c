/*
 * Supplies ShowRateAppUseCase instances to Dagger. It keeps one Provider for each of the three
 * constructor dependencies: the poll-shown-time source, the poll-needed source and the game user
 * source. On each get() it asks every provider for a value and passes the three to the constructor
 * in a fixed order. newInstance offers the same construction for callers that already hold the
 * dependencies.
 */
package ru.fenranor.lingo.game_profile.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSource;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollShownTimeSource;
import ru.fenranor.lingo.select_language.source.GameUserSource;

public final class ShowRateAppUseCase_Factory implements Factory<ShowRateAppUseCase> {
  private final Provider<RateAppPollShownTimeSource> rateAppPollShownTimeSourceProvider;

  private final Provider<RateAppPollNeededSource> rateAppPollNeededSourceProvider;

  private final Provider<GameUserSource> gameUserSourceProvider;

  public ShowRateAppUseCase_Factory(
      Provider<RateAppPollShownTimeSource> rateAppPollShownTimeSourceProvider,
      Provider<RateAppPollNeededSource> rateAppPollNeededSourceProvider,
      Provider<GameUserSource> gameUserSourceProvider) {
    this.rateAppPollShownTimeSourceProvider = rateAppPollShownTimeSourceProvider;
    this.rateAppPollNeededSourceProvider = rateAppPollNeededSourceProvider;
    this.gameUserSourceProvider = gameUserSourceProvider;
  }

  @Override
  public ShowRateAppUseCase get() {
    // Each call builds a new use case, while whether the three sources are new or shared depends
    // on how each Provider is bound, not on this class.
    return new ShowRateAppUseCase(rateAppPollShownTimeSourceProvider.get(), rateAppPollNeededSourceProvider.get(), gameUserSourceProvider.get());
  }

  /**
   * Only stores the providers and resolves none of them, so no source is created until get() runs.
   */
  public static ShowRateAppUseCase_Factory create(
      Provider<RateAppPollShownTimeSource> rateAppPollShownTimeSourceProvider,
      Provider<RateAppPollNeededSource> rateAppPollNeededSourceProvider,
      Provider<GameUserSource> gameUserSourceProvider) {
    return new ShowRateAppUseCase_Factory(rateAppPollShownTimeSourceProvider, rateAppPollNeededSourceProvider, gameUserSourceProvider);
  }

  /**
   * Skips the providers and builds the use case from already-resolved sources, in the same
   * argument order as get().
   */
  public static ShowRateAppUseCase newInstance(
      RateAppPollShownTimeSource rateAppPollShownTimeSource,
      RateAppPollNeededSource rateAppPollNeededSource, GameUserSource gameUserSource) {
    return new ShowRateAppUseCase(rateAppPollShownTimeSource, rateAppPollNeededSource, gameUserSource);
  }
}
