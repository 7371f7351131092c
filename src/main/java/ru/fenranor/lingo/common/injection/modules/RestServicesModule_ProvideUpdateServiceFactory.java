/*
 * Yields an UpdatesService from RestServicesModule.provideUpdateService, which takes no inputs, so
 * get() only forwards to the module stored at construction. A null service from the module raises
 * NullPointerException with the message below instead of being returned.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.REST.UpdatesService;

public final class RestServicesModule_ProvideUpdateServiceFactory implements Factory<UpdatesService> {
  private final RestServicesModule module;

  public RestServicesModule_ProvideUpdateServiceFactory(RestServicesModule module) {
    this.module = module;
  }

  @Override
  public UpdatesService get() {
    return provideUpdateService(module);
  }

  public static RestServicesModule_ProvideUpdateServiceFactory create(RestServicesModule module) {
    return new RestServicesModule_ProvideUpdateServiceFactory(module);
  }

  /**
   * The helper can be used without a factory object when the module instance is already at hand.
   */
  public static UpdatesService provideUpdateService(RestServicesModule instance) {
    return Preconditions.checkNotNull(instance.provideUpdateService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
