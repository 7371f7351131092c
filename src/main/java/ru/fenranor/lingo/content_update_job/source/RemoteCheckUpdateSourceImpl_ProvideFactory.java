/*
 * Exposes a RemoteCheckUpdateSource to Dagger, built from a RemoteCheckUpdateSourceImpl module and
 * an UpdatesService. get() takes a service from the injected Provider, hands both to the static
 * provide(), and that method calls module.provide(service), throwing NullPointerException if it
 * yields null.
 */
package ru.fenranor.lingo.content_update_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.UpdatesService;

public final class RemoteCheckUpdateSourceImpl_ProvideFactory implements Factory<RemoteCheckUpdateSource> {
  private final RemoteCheckUpdateSourceImpl module;

  private final Provider<UpdatesService> serviceProvider;

  public RemoteCheckUpdateSourceImpl_ProvideFactory(RemoteCheckUpdateSourceImpl module,
      Provider<UpdatesService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RemoteCheckUpdateSource get() {
    // A new serviceProvider.get() call happens on each request, and the module is asked again each
    // time.
    return provide(module, serviceProvider.get());
  }

  public static RemoteCheckUpdateSourceImpl_ProvideFactory create(RemoteCheckUpdateSourceImpl module,
      Provider<UpdatesService> serviceProvider) {
    // Equivalent to the public constructor; it exists so callers can obtain the factory through a
    // static method.
    return new RemoteCheckUpdateSourceImpl_ProvideFactory(module, serviceProvider);
  }

  public static RemoteCheckUpdateSource provide(RemoteCheckUpdateSourceImpl module,
      UpdatesService service) {
    return Preconditions.checkNotNull(module.provide(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
