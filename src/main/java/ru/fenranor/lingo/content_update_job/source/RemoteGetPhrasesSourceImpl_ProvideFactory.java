/*
 * Turns a RemoteGetPhrasesSourceImpl module and an UpdatesService into a RemoteGetPhrasesSource
 * for Dagger. get() resolves the service from its Provider, then the static provide() asks the
 * module for the source and throws NullPointerException rather than returning null.
 */
package ru.fenranor.lingo.content_update_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.UpdatesService;

public final class RemoteGetPhrasesSourceImpl_ProvideFactory implements Factory<RemoteGetPhrasesSource> {
  private final RemoteGetPhrasesSourceImpl module;

  private final Provider<UpdatesService> serviceProvider;

  public RemoteGetPhrasesSourceImpl_ProvideFactory(RemoteGetPhrasesSourceImpl module,
      Provider<UpdatesService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RemoteGetPhrasesSource get() {
    // Service lookup is deferred to this point, so the UpdatesService Provider is not touched
    // until a source is actually requested.
    return provide(module, serviceProvider.get());
  }

  public static RemoteGetPhrasesSourceImpl_ProvideFactory create(RemoteGetPhrasesSourceImpl module,
      Provider<UpdatesService> serviceProvider) {
    return new RemoteGetPhrasesSourceImpl_ProvideFactory(module, serviceProvider);
  }

  public static RemoteGetPhrasesSource provide(RemoteGetPhrasesSourceImpl module,
      UpdatesService service) {
    // Throws NullPointerException with this message when module.provide(service) returns null.
    return Preconditions.checkNotNull(module.provide(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
