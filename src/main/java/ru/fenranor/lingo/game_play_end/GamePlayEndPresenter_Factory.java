/*
 * Creates GamePlayEndPresenter objects for Dagger. get() asks the held provider for a
 * GamePlayEndUseCase on every call and passes it to the presenter's constructor, while newInstance
 * takes a ready use case and needs no provider.
 */
package ru.fenranor.lingo.game_play_end;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamePlayEndPresenter_Factory implements Factory<GamePlayEndPresenter> {
  private final Provider<GamePlayEndUseCase> gamePlayEndUseCaseProvider;

  public GamePlayEndPresenter_Factory(Provider<GamePlayEndUseCase> gamePlayEndUseCaseProvider) {
    this.gamePlayEndUseCaseProvider = gamePlayEndUseCaseProvider;
  }

  @Override
  public GamePlayEndPresenter get() {
    // Each call builds a new presenter. In DaggerGamePlayEndComponent this factory is wrapped in
    // DoubleCheck, so that component hands out a single presenter.
    return new GamePlayEndPresenter(gamePlayEndUseCaseProvider.get());
  }

  public static GamePlayEndPresenter_Factory create(
      Provider<GamePlayEndUseCase> gamePlayEndUseCaseProvider) {
    return new GamePlayEndPresenter_Factory(gamePlayEndUseCaseProvider);
  }

  public static GamePlayEndPresenter newInstance(GamePlayEndUseCase gamePlayEndUseCase) {
    return new GamePlayEndPresenter(gamePlayEndUseCase);
  }
}
