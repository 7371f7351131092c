/*
 * Creates a RemoteGetSlidesSource for Dagger from a RemoteGetSlidesSourceImpl module and an
 * UpdatesService. get() obtains the service through its Provider, forwards both to the static
 * provide(), and that method calls module.provide(service) and throws if the module returns null.
 */
package ru.fenranor.lingo.content_update_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.UpdatesService;

public final class RemoteGetSlidesSourceImpl_ProvideFactory implements Factory<RemoteGetSlidesSource> {
  private final RemoteGetSlidesSourceImpl module;

  private final Provider<UpdatesService> serviceProvider;

  public RemoteGetSlidesSourceImpl_ProvideFactory(RemoteGetSlidesSourceImpl module,
      Provider<UpdatesService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RemoteGetSlidesSource get() {
    // The UpdatesService is pulled from the Provider only here, once per request, and handed
    // straight to the module.
    return provide(module, serviceProvider.get());
  }

  public static RemoteGetSlidesSourceImpl_ProvideFactory create(RemoteGetSlidesSourceImpl module,
      Provider<UpdatesService> serviceProvider) {
    return new RemoteGetSlidesSourceImpl_ProvideFactory(module, serviceProvider);
  }

  public static RemoteGetSlidesSource provide(RemoteGetSlidesSourceImpl module,
      UpdatesService service) {
    // The non-null check keeps a null source from reaching the code that asked for one.
    return Preconditions.checkNotNull(module.provide(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
