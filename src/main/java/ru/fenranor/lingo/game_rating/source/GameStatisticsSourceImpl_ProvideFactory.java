/*
 * Wraps the provide method of a held GameStatisticsSourceImpl as a Dagger Factory for
 * GameStatisticsSource; get delegates to the static provide helper, which callers can also use
 * directly with any instance.
 */
package ru.fenranor.lingo.game_rating.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameStatisticsSourceImpl_ProvideFactory implements Factory<GameStatisticsSource> {
  private final GameStatisticsSourceImpl module;

  public GameStatisticsSourceImpl_ProvideFactory(GameStatisticsSourceImpl module) {
    this.module = module;
  }

  @Override
  public GameStatisticsSource get() {
    return provide(module);
  }

  public static GameStatisticsSourceImpl_ProvideFactory create(GameStatisticsSourceImpl module) {
    return new GameStatisticsSourceImpl_ProvideFactory(module);
  }

  public static GameStatisticsSource provide(GameStatisticsSourceImpl instance) {
    // If provide returns null, this fails at once with a NullPointerException.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
