/*
 * Supplies a PlaylistInfoSource to Dagger by calling provide() on the PlaylistInfoSourceImpl
 * module stored at construction, with get() routed through the static
 * provide(PlaylistInfoSourceImpl).
 */
package ru.fenranor.lingo.lesson_types.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistInfoSourceImpl_ProvideFactory implements Factory<PlaylistInfoSource> {
  private final PlaylistInfoSourceImpl module;

  public PlaylistInfoSourceImpl_ProvideFactory(PlaylistInfoSourceImpl module) {
    this.module = module;
  }

  @Override
  public PlaylistInfoSource get() {
    return provide(module);
  }

  public static PlaylistInfoSourceImpl_ProvideFactory create(PlaylistInfoSourceImpl module) {
    // Only wraps the module, so no source is built until get() runs.
    return new PlaylistInfoSourceImpl_ProvideFactory(module);
  }

  public static PlaylistInfoSource provide(PlaylistInfoSourceImpl instance) {
    // A null from the module throws here with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
