/*
 * Adapts the provide() method of a GameConfigLocalSourceImpl instance to Dagger's Factory
 * contract, so a component can obtain a GameConfigLocalSource by calling get().
 */
package ru.fenranor.lingo.game_play.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GameConfigLocalSourceImpl_ProvideFactory implements Factory<GameConfigLocalSource> {
  private final GameConfigLocalSourceImpl module;

  public GameConfigLocalSourceImpl_ProvideFactory(GameConfigLocalSourceImpl module) {
    this.module = module;
  }

  @Override
  public GameConfigLocalSource get() {
    return provide(module);
  }

  public static GameConfigLocalSourceImpl_ProvideFactory create(GameConfigLocalSourceImpl module) {
    return new GameConfigLocalSourceImpl_ProvideFactory(module);
  }

  public static GameConfigLocalSource provide(GameConfigLocalSourceImpl instance) {
    // If instance.provide() returns null, this throws NullPointerException with the message below,
    // so a null never reaches the caller.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
