/*
 * Supplies an OkHttp Interceptor from RestServicesModule.provideLoggingInterceptor: each get()
 * goes through the static proxy, which calls the module and converts a null return into a
 * NullPointerException. Its result has the same Interceptor type as the curl interceptor
 * factory's, so something other than the type must keep the two bindings apart.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class RestServicesModule_ProvideLoggingInterceptorFactory
    implements Factory<Interceptor> {
  private final RestServicesModule module;

  public RestServicesModule_ProvideLoggingInterceptorFactory(RestServicesModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideLoggingInterceptor(module);
  }

  public static RestServicesModule_ProvideLoggingInterceptorFactory create(
      RestServicesModule module) {
    return new RestServicesModule_ProvideLoggingInterceptorFactory(module);
  }

  /**
   * Proxies {@link RestServicesModule#provideLoggingInterceptor()}.
   */
  public static Interceptor provideLoggingInterceptor(RestServicesModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
