/*
 * Creates GamePlayEndUseCase objects for Dagger from a provider of GameResultSource. get() pulls a
 * fresh source from the provider each time it builds, while newInstance takes a source directly
 * and needs no provider.
 */
package ru.fenranor.lingo.game_play_end;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_play.source.GameResultSource;

public final class GamePlayEndUseCase_Factory implements Factory<GamePlayEndUseCase> {
  private final Provider<GameResultSource> gameResultSourceProvider;

  public GamePlayEndUseCase_Factory(Provider<GameResultSource> gameResultSourceProvider) {
    this.gameResultSourceProvider = gameResultSourceProvider;
  }

  @Override
  public GamePlayEndUseCase get() {
    // Nothing is cached here. Whether two use cases share one GameResultSource depends on the
    // provider passed in, which the component wraps in DoubleCheck.
    return new GamePlayEndUseCase(gameResultSourceProvider.get());
  }

  public static GamePlayEndUseCase_Factory create(
      Provider<GameResultSource> gameResultSourceProvider) {
    return new GamePlayEndUseCase_Factory(gameResultSourceProvider);
  }

  public static GamePlayEndUseCase newInstance(GameResultSource gameResultSource) {
    return new GamePlayEndUseCase(gameResultSource);
  }
}
