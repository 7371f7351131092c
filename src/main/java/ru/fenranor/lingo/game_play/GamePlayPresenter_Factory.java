/*
 * Builds GamePlayPresenter objects from two providers, taking a GamePlayUseCase and a
 * SendServerEventUseCase from them each time get() runs. create() wraps providers so the factory
 * can be wired into a component, while newInstance() takes ready objects and skips the providers.
 */
package ru.fenranor.lingo.game_play;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_play.usecase.GamePlayUseCase;
import ru.fenranor.lingo.game_play.usecase.SendServerEventUseCase;

public final class GamePlayPresenter_Factory implements Factory<GamePlayPresenter> {
  private final Provider<GamePlayUseCase> gamePlayUseCaseProvider;

  private final Provider<SendServerEventUseCase> sendServerEventUseCaseProvider;

  public GamePlayPresenter_Factory(Provider<GamePlayUseCase> gamePlayUseCaseProvider,
      Provider<SendServerEventUseCase> sendServerEventUseCaseProvider) {
    this.gamePlayUseCaseProvider = gamePlayUseCaseProvider;
    this.sendServerEventUseCaseProvider = sendServerEventUseCaseProvider;
  }

  @Override
  public GamePlayPresenter get() {
    // Nothing is cached here: every call makes a new presenter and asks both providers again.
    // DaggerGamePlayComponent wraps this factory in DoubleCheck so that one component keeps one
    // presenter.
    return new GamePlayPresenter(gamePlayUseCaseProvider.get(), sendServerEventUseCaseProvider.get());
  }

  public static GamePlayPresenter_Factory create(
      Provider<GamePlayUseCase> gamePlayUseCaseProvider,
      Provider<SendServerEventUseCase> sendServerEventUseCaseProvider) {
    return new GamePlayPresenter_Factory(gamePlayUseCaseProvider, sendServerEventUseCaseProvider);
  }

  public static GamePlayPresenter newInstance(GamePlayUseCase gamePlayUseCase,
      SendServerEventUseCase sendServerEventUseCase) {
    return new GamePlayPresenter(gamePlayUseCase, sendServerEventUseCase);
  }
}
