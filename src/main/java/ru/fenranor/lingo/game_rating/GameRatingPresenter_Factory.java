/*
 * Dagger factory that builds GameRatingPresenter from one GameRatingUseCase provider. get()
 * resolves that provider on every call, while newInstance takes a use case that is already built.
 */
package ru.fenranor.lingo.game_rating;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameRatingPresenter_Factory implements Factory<GameRatingPresenter> {
  private final Provider<GameRatingUseCase> gameRatingUseCaseProvider;

  public GameRatingPresenter_Factory(Provider<GameRatingUseCase> gameRatingUseCaseProvider) {
    this.gameRatingUseCaseProvider = gameRatingUseCaseProvider;
  }

  @Override
  public GameRatingPresenter get() {
    return new GameRatingPresenter(gameRatingUseCaseProvider.get());
  }

  public static GameRatingPresenter_Factory create(
      Provider<GameRatingUseCase> gameRatingUseCaseProvider) {
    // Stores the provider without resolving it.
    return new GameRatingPresenter_Factory(gameRatingUseCaseProvider);
  }

  public static GameRatingPresenter newInstance(GameRatingUseCase gameRatingUseCase) {
    return new GameRatingPresenter(gameRatingUseCase);
  }
}
