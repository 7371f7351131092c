/*
 * Creates GameMemorizePresenter objects by passing the use case from its provider into the
 * presenter's constructor. get asks the provider again on every call and builds a fresh presenter
 * each time. newInstance lets a caller that already holds a use case skip the provider.
 */
package ru.fenranor.lingo.game_memorize;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameMemorizePresenter_Factory implements Factory<GameMemorizePresenter> {
  private final Provider<GameMemorizeUseCase> gameMemorizeUseCaseProvider;

  public GameMemorizePresenter_Factory(Provider<GameMemorizeUseCase> gameMemorizeUseCaseProvider) {
    this.gameMemorizeUseCaseProvider = gameMemorizeUseCaseProvider;
  }

  @Override
  public GameMemorizePresenter get() {
    return newInstance(gameMemorizeUseCaseProvider.get());
  }

  public static GameMemorizePresenter_Factory create(
      Provider<GameMemorizeUseCase> gameMemorizeUseCaseProvider) {
    return new GameMemorizePresenter_Factory(gameMemorizeUseCaseProvider);
  }

  public static GameMemorizePresenter newInstance(GameMemorizeUseCase gameMemorizeUseCase) {
    return new GameMemorizePresenter(gameMemorizeUseCase);
  }
}
