/*
 * Constructs GamePlayCancelPresenter objects from a GamePlayCancelUseCase. get() asks the stored
 * provider for the use case and passes it to newInstance(). DaggerGamePlayCancelComponent wraps
 * this factory with DoubleCheck, so within that component the presenter is created only once.
 */
package ru.fenranor.lingo.game_play_cancel;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GamePlayCancelPresenter_Factory implements Factory<GamePlayCancelPresenter> {
  private final Provider<GamePlayCancelUseCase> gamePlayCancelUseCaseProvider;

  public GamePlayCancelPresenter_Factory(
      Provider<GamePlayCancelUseCase> gamePlayCancelUseCaseProvider) {
    this.gamePlayCancelUseCaseProvider = gamePlayCancelUseCaseProvider;
  }

  @Override
  public GamePlayCancelPresenter get() {
    // The provider lookup happens here, not in the constructor.
    return newInstance(gamePlayCancelUseCaseProvider.get());
  }

  public static GamePlayCancelPresenter_Factory create(
      Provider<GamePlayCancelUseCase> gamePlayCancelUseCaseProvider) {
    return new GamePlayCancelPresenter_Factory(gamePlayCancelUseCaseProvider);
  }

  public static GamePlayCancelPresenter newInstance(GamePlayCancelUseCase gamePlayCancelUseCase) {
    return new GamePlayCancelPresenter(gamePlayCancelUseCase);
  }
}
