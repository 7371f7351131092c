/*
 * Supplies an OkHttpClient to the dependency graph by asking three interceptor providers for their
 * instances and passing them to RestServicesModule.provideOkHttpClient. The interceptors are
 * handed over in a fixed order: version header, then logging, then curl. get() is the entry point:
 * it resolves each provider and passes the results to the static helper, which rejects a null
 * client.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class RestServicesModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RestServicesModule module;

  private final Provider<Interceptor> versionHeaderInterceptorProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> httpCurlInterceptorProvider;

  public RestServicesModule_ProvideOkHttpClientFactory(
      RestServicesModule module,
      Provider<Interceptor> versionHeaderInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> httpCurlInterceptorProvider) {
    this.module = module;
    this.versionHeaderInterceptorProvider = versionHeaderInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.httpCurlInterceptorProvider = httpCurlInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves all three providers again, so any sharing of interceptors or clients
    // comes from how those providers behave, not from this class.
    return provideOkHttpClient(module, versionHeaderInterceptorProvider.get(), loggingInterceptorProvider.get(), httpCurlInterceptorProvider.get());
  }

  public static RestServicesModule_ProvideOkHttpClientFactory create(
      RestServicesModule module,
      Provider<Interceptor> versionHeaderInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> httpCurlInterceptorProvider) {
    return new RestServicesModule_ProvideOkHttpClientFactory(module, versionHeaderInterceptorProvider, loggingInterceptorProvider, httpCurlInterceptorProvider);
  }

  /**
   * The helper is static, so a caller that already holds the interceptors can build the client
   * without wrapping them in providers.
   */
  public static OkHttpClient provideOkHttpClient(RestServicesModule instance,
      Interceptor versionHeaderInterceptor, Interceptor loggingInterceptor,
      Interceptor httpCurlInterceptor) {
    // A null result from the module throws NullPointerException with this message instead of
    // letting null reach callers.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(versionHeaderInterceptor, loggingInterceptor, httpCurlInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
