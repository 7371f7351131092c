/*
 * Creates GameChooseTournamentPresenter from three use cases: the content-updated check, the
 * socket-connected check and the tournament use case. The constructor and create only capture
 * providers. get() resolves all three in that order and passes them to the presenter constructor,
 * while newInstance takes objects that already exist. DaggerGameChooseTournamentComponent wraps
 * this factory in DoubleCheck, so its get() runs at most once per component and every fragment
 * injected by that component receives the same presenter.
 */
package ru.fenranor.lingo.game_choose_tournament;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_choose_games.usecase.IsContentUpdatedUseCase;
import ru.fenranor.lingo.game_choose_tournament.usecase.GameChooseTournamentUseCase;
import ru.fenranor.lingo.game_choose_tournament.usecase.IsSocketConnectedUseCase;

public final class GameChooseTournamentPresenter_Factory
    implements Factory<GameChooseTournamentPresenter> {
  private final Provider<IsContentUpdatedUseCase> isContentUpdatedUseCaseProvider;

  private final Provider<IsSocketConnectedUseCase> isSocketConnectedUseCaseProvider;

  private final Provider<GameChooseTournamentUseCase> gameChooseTournamentUseCaseProvider;

  public GameChooseTournamentPresenter_Factory(
      Provider<IsContentUpdatedUseCase> isContentUpdatedUseCaseProvider,
      Provider<IsSocketConnectedUseCase> isSocketConnectedUseCaseProvider,
      Provider<GameChooseTournamentUseCase> gameChooseTournamentUseCaseProvider) {
    this.isContentUpdatedUseCaseProvider = isContentUpdatedUseCaseProvider;
    this.isSocketConnectedUseCaseProvider = isSocketConnectedUseCaseProvider;
    this.gameChooseTournamentUseCaseProvider = gameChooseTournamentUseCaseProvider;
  }

  @Override
  public GameChooseTournamentPresenter get() {
    // All three providers are invoked on every call, in argument order. If any of them throws, the
    // presenter is never constructed, and use cases resolved earlier in the call are not handed to
    // anything.
    return new GameChooseTournamentPresenter(
        isContentUpdatedUseCaseProvider.get(),
        isSocketConnectedUseCaseProvider.get(),
        gameChooseTournamentUseCaseProvider.get());
  }

  public static GameChooseTournamentPresenter_Factory create(
      Provider<IsContentUpdatedUseCase> isContentUpdatedUseCaseProvider,
      Provider<IsSocketConnectedUseCase> isSocketConnectedUseCaseProvider,
      Provider<GameChooseTournamentUseCase> gameChooseTournamentUseCaseProvider) {
    return new GameChooseTournamentPresenter_Factory(
        isContentUpdatedUseCaseProvider,
        isSocketConnectedUseCaseProvider,
        gameChooseTournamentUseCaseProvider);
  }

  public static GameChooseTournamentPresenter newInstance(
      IsContentUpdatedUseCase isContentUpdatedUseCase,
      IsSocketConnectedUseCase isSocketConnectedUseCase,
      GameChooseTournamentUseCase gameChooseTournamentUseCase) {
    return new GameChooseTournamentPresenter(
        isContentUpdatedUseCase, isSocketConnectedUseCase, gameChooseTournamentUseCase);
  }
}
