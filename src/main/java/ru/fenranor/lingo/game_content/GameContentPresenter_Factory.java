/*
 * Supplies GameContentPresenter to Dagger, building each presenter from a GameContentUseCase taken
 * from its provider at get() time; newInstance() does the same with a use case the caller already
 * has.
 */
package ru.fenranor.lingo.game_content;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameContentPresenter_Factory implements Factory<GameContentPresenter> {
  private final Provider<GameContentUseCase> gameContentUseCaseProvider;

  public GameContentPresenter_Factory(
      Provider<GameContentUseCase> gameContentUseCaseProvider) {
    this.gameContentUseCaseProvider = gameContentUseCaseProvider;
  }

  @Override
  public GameContentPresenter get() {
    return new GameContentPresenter(gameContentUseCaseProvider.get());
  }

  public static GameContentPresenter_Factory create(
      Provider<GameContentUseCase> gameContentUseCaseProvider) {
    return new GameContentPresenter_Factory(gameContentUseCaseProvider);
  }

  /**
   * No provider lookup happens here, so the given use case is passed straight to the presenter.
   */
  public static GameContentPresenter newInstance(GameContentUseCase gameContentUseCase) {
    return new GameContentPresenter(gameContentUseCase);
  }
}
