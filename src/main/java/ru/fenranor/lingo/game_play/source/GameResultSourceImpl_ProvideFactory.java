/*
 * Wraps a GameResultSourceImpl so that get() returns what its provide() method yields, typed as a
 * GameResultSource. Nothing is cached here, so each get() calls provide() again.
 */
package ru.fenranor.lingo.game_play.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GameResultSourceImpl_ProvideFactory implements Factory<GameResultSource> {
  private final GameResultSourceImpl module;

  public GameResultSourceImpl_ProvideFactory(GameResultSourceImpl module) {
    this.module = module;
  }

  @Override
  public GameResultSource get() {
    return provide(module);
  }

  public static GameResultSourceImpl_ProvideFactory create(GameResultSourceImpl module) {
    return new GameResultSourceImpl_ProvideFactory(module);
  }

  public static GameResultSource provide(GameResultSourceImpl instance) {
    // Fails fast with NullPointerException if provide() returns null.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
