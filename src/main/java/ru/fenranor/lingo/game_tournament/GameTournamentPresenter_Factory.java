/*
 * Builds GameTournamentPresenter objects for Dagger, taking the GameTournamentUseCase from a
 * Provider each time get runs, so the presenter receives whatever instance that provider hands
 * out, whether shared or new.
 */
package ru.fenranor.lingo.game_tournament;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameTournamentPresenter_Factory implements Factory<GameTournamentPresenter> {
  private final Provider<GameTournamentUseCase> gameTournamentUseCaseProvider;

  public GameTournamentPresenter_Factory(
      Provider<GameTournamentUseCase> gameTournamentUseCaseProvider) {
    this.gameTournamentUseCaseProvider = gameTournamentUseCaseProvider;
  }

  @Override
  public GameTournamentPresenter get() {
    // The provider is resolved here rather than in the constructor, which defers creating the use
    // case until a presenter is actually requested.
    return new GameTournamentPresenter(gameTournamentUseCaseProvider.get());
  }

  public static GameTournamentPresenter_Factory create(
      Provider<GameTournamentUseCase> gameTournamentUseCaseProvider) {
    return new GameTournamentPresenter_Factory(gameTournamentUseCaseProvider);
  }

  public static GameTournamentPresenter newInstance(GameTournamentUseCase gameTournamentUseCase) {
    return new GameTournamentPresenter(gameTournamentUseCase);
  }
}
