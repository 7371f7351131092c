/*
 * Yields a RemoteGetPlaylistsSource for Dagger using a RemoteGetPlaylistsSourceImpl module and an
 * UpdatesService. get() fetches the service from the Provider, passes module and service to the
 * static provide(), which calls the module and rejects a null result with a NullPointerException.
 */
package ru.fenranor.lingo.content_update_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.UpdatesService;

public final class RemoteGetPlaylistsSourceImpl_ProvideFactory implements Factory<RemoteGetPlaylistsSource> {
  private final RemoteGetPlaylistsSourceImpl module;

  private final Provider<UpdatesService> serviceProvider;

  public RemoteGetPlaylistsSourceImpl_ProvideFactory(RemoteGetPlaylistsSourceImpl module,
      Provider<UpdatesService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RemoteGetPlaylistsSource get() {
    // Each call resolves the service again and calls the module again; any reuse of instances has
    // to come from the Provider or the module.
    return provide(module, serviceProvider.get());
  }

  public static RemoteGetPlaylistsSourceImpl_ProvideFactory create(
      RemoteGetPlaylistsSourceImpl module, Provider<UpdatesService> serviceProvider) {
    return new RemoteGetPlaylistsSourceImpl_ProvideFactory(module, serviceProvider);
  }

  public static RemoteGetPlaylistsSource provide(RemoteGetPlaylistsSourceImpl module,
      UpdatesService service) {
    // The result is returned as is once checkNotNull confirms it is non-null.
    return Preconditions.checkNotNull(module.provide(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
