/*
 * Builds GameChooseGamesPresenter objects from an IsContentUpdatedUseCase and a
 * ChooseGamesUseCase. Callers either pass providers to create() and then call get(), or hand ready
 * use cases straight to newInstance(). Both paths end in the same presenter constructor, which
 * takes the content-update use case first and the game-choosing use case second.
 */
package ru.fenranor.lingo.game_choose_games;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_choose_games.usecase.ChooseGamesUseCase;
import ru.fenranor.lingo.game_choose_games.usecase.IsContentUpdatedUseCase;

public final class GameChooseGamesPresenter_Factory implements Factory<GameChooseGamesPresenter> {
  private final Provider<IsContentUpdatedUseCase> isContentUpdatedUseCaseProvider;

  private final Provider<ChooseGamesUseCase> chooseGamesUseCaseProvider;

  public GameChooseGamesPresenter_Factory(
      Provider<IsContentUpdatedUseCase> isContentUpdatedUseCaseProvider,
      Provider<ChooseGamesUseCase> chooseGamesUseCaseProvider) {
    this.isContentUpdatedUseCaseProvider = isContentUpdatedUseCaseProvider;
    this.chooseGamesUseCaseProvider = chooseGamesUseCaseProvider;
  }

  @Override
  public GameChooseGamesPresenter get() {
    // Resolves both providers on every call and builds a new presenter each time. Any reuse of one
    // presenter must come from a wrapper around this factory, such as DoubleCheck.
    return newInstance(isContentUpdatedUseCaseProvider.get(), chooseGamesUseCaseProvider.get());
  }

  public static GameChooseGamesPresenter_Factory create(
      Provider<IsContentUpdatedUseCase> isContentUpdatedUseCaseProvider,
      Provider<ChooseGamesUseCase> chooseGamesUseCaseProvider) {
    return new GameChooseGamesPresenter_Factory(isContentUpdatedUseCaseProvider, chooseGamesUseCaseProvider);
  }

  /**
   * Skips the providers entirely; the argument order must match the presenter constructor.
   */
  public static GameChooseGamesPresenter newInstance(IsContentUpdatedUseCase isContentUpdatedUseCase,
      ChooseGamesUseCase chooseGamesUseCase) {
    return new GameChooseGamesPresenter(isContentUpdatedUseCase, chooseGamesUseCase);
  }
}
