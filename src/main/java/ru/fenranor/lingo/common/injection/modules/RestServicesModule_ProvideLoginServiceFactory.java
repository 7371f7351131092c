/*
 * Provides LoginService straight from RestServicesModule.provideLoginService with no injected
 * inputs, unlike the ConfigService factory, which needs a Retrofit. Each get() calls the module
 * again, and a null result raises NullPointerException.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.REST.LoginService;

public final class RestServicesModule_ProvideLoginServiceFactory
    implements Factory<LoginService> {
  private final RestServicesModule module;

  public RestServicesModule_ProvideLoginServiceFactory(RestServicesModule module) {
    this.module = module;
  }

  @Override
  public LoginService get() {
    return provideLoginService(module);
  }

  public static RestServicesModule_ProvideLoginServiceFactory create(RestServicesModule module) {
    return new RestServicesModule_ProvideLoginServiceFactory(module);
  }

  /**
   * Proxies {@link RestServicesModule#provideLoginService()}.
   */
  public static LoginService provideLoginService(RestServicesModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
