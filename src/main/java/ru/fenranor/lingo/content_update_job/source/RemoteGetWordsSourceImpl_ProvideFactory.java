/*
 * Delivers a RemoteGetWordsSource to Dagger built from a RemoteGetWordsSourceImpl module and an
 * UpdatesService. get() resolves the service from the Provider, then the static provide() calls
 * the module with it and throws NullPointerException if the module returns null.
 */
package ru.fenranor.lingo.content_update_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.UpdatesService;

public final class RemoteGetWordsSourceImpl_ProvideFactory implements Factory<RemoteGetWordsSource> {
  private final RemoteGetWordsSourceImpl module;

  private final Provider<UpdatesService> serviceProvider;

  public RemoteGetWordsSourceImpl_ProvideFactory(RemoteGetWordsSourceImpl module,
      Provider<UpdatesService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RemoteGetWordsSource get() {
    // A fresh lookup per call means the factory holds no reference to any UpdatesService it has
    // used.
    return provide(module, serviceProvider.get());
  }

  public static RemoteGetWordsSourceImpl_ProvideFactory create(RemoteGetWordsSourceImpl module,
      Provider<UpdatesService> serviceProvider) {
    return new RemoteGetWordsSourceImpl_ProvideFactory(module, serviceProvider);
  }

  public static RemoteGetWordsSource provide(RemoteGetWordsSourceImpl module,
      UpdatesService service) {
    // The same check as in get() applies when this static method is called directly with a
    // service.
    return Preconditions.checkNotNull(module.provide(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
