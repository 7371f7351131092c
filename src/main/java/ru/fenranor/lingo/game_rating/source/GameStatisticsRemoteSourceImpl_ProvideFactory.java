/*
 * Adapts a GameStatisticsRemoteSourceImpl's provide method to Dagger's Factory interface, so a
 * component can ask for a GameStatisticsRemoteSource; get keeps no cache and calls provide again
 * each time.
 */
package ru.fenranor.lingo.game_rating.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameStatisticsRemoteSourceImpl_ProvideFactory
    implements Factory<GameStatisticsRemoteSource> {
  private final GameStatisticsRemoteSourceImpl module;

  public GameStatisticsRemoteSourceImpl_ProvideFactory(GameStatisticsRemoteSourceImpl module) {
    this.module = module;
  }

  @Override
  public GameStatisticsRemoteSource get() {
    return provide(module);
  }

  public static GameStatisticsRemoteSourceImpl_ProvideFactory create(
      GameStatisticsRemoteSourceImpl module) {
    return new GameStatisticsRemoteSourceImpl_ProvideFactory(module);
  }

  public static GameStatisticsRemoteSource provide(GameStatisticsRemoteSourceImpl instance) {
    // A null result throws a NullPointerException with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
