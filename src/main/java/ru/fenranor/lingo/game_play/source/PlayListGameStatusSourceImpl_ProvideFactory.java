/*
 * Exposes the provide() result of a PlayListGameStatusSourceImpl as a PlayListGameStatusSource
 * through Dagger's Factory contract. The constructor or create() binds the instance, and every
 * get() delegates to the static provide().
 */
package ru.fenranor.lingo.game_play.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PlayListGameStatusSourceImpl_ProvideFactory implements Factory<PlayListGameStatusSource> {
  private final PlayListGameStatusSourceImpl module;

  public PlayListGameStatusSourceImpl_ProvideFactory(PlayListGameStatusSourceImpl module) {
    this.module = module;
  }

  @Override
  public PlayListGameStatusSource get() {
    return provide(module);
  }

  public static PlayListGameStatusSourceImpl_ProvideFactory create(PlayListGameStatusSourceImpl module) {
    return new PlayListGameStatusSourceImpl_ProvideFactory(module);
  }

  public static PlayListGameStatusSource provide(PlayListGameStatusSourceImpl instance) {
    // The returned source is never null, because a null from instance.provide() raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
