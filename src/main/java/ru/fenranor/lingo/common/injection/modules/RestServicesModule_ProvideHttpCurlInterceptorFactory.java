/*
 * Supplies an OkHttp Interceptor from RestServicesModule.provideHttpCurlInterceptor, calling the
 * module on every get() and throwing NullPointerException on a null return. The
 * logging-interceptor factory yields the same Interceptor type, so wiring cannot rely on the type
 * alone to tell the two apart.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class RestServicesModule_ProvideHttpCurlInterceptorFactory
    implements Factory<Interceptor> {
  private final RestServicesModule module;

  public RestServicesModule_ProvideHttpCurlInterceptorFactory(RestServicesModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideHttpCurlInterceptor(module);
  }

  public static RestServicesModule_ProvideHttpCurlInterceptorFactory create(
      RestServicesModule module) {
    return new RestServicesModule_ProvideHttpCurlInterceptorFactory(module);
  }

  /**
   * Proxies {@link RestServicesModule#provideHttpCurlInterceptor()}.
   */
  public static Interceptor provideHttpCurlInterceptor(RestServicesModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHttpCurlInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
