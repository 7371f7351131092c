/*
 * Supplies a PlaylistsSource to Dagger: get forwards to the static providePlaylistsSource, which
 * calls the held module's provider method and rejects null.
 */
package ru.fenranor.lingo.lesson_playlists.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistsSourceImpl_ProvidePlaylistsSourceFactory implements Factory<PlaylistsSource> {
  private final PlaylistsSourceImpl module;

  public PlaylistsSourceImpl_ProvidePlaylistsSourceFactory(PlaylistsSourceImpl module) {
    this.module = module;
  }

  public PlaylistsSource get() {
    return providePlaylistsSource(module);
  }

  /**
   * Static creator used in place of the constructor; it stores the module without checking it.
   */
  public static PlaylistsSourceImpl_ProvidePlaylistsSourceFactory create(PlaylistsSourceImpl module) {
    return new PlaylistsSourceImpl_ProvidePlaylistsSourceFactory(module);
  }

  public static PlaylistsSource providePlaylistsSource(PlaylistsSourceImpl instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providePlaylistsSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
