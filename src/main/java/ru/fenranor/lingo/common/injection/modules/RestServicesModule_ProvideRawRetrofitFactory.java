/*
 * Builds the Retrofit instance by pulling an OkHttpClient and a Gson from their providers and
 * passing both to RestServicesModule.provideRawRetrofit. On every get() call the client provider
 * is resolved before the Gson provider. A null Retrofit from the module is turned into a
 * NullPointerException.
 */
package ru.fenranor.lingo.common.injection.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RestServicesModule_ProvideRawRetrofitFactory implements Factory<Retrofit> {
  private final RestServicesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public RestServicesModule_ProvideRawRetrofitFactory(RestServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideRawRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static RestServicesModule_ProvideRawRetrofitFactory create(RestServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new RestServicesModule_ProvideRawRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideRawRetrofit(RestServicesModule instance,
      OkHttpClient okHttpClient, Gson gson) {
    // This static entry point skips the providers, but the null check still applies, so the module
    // method must return a Retrofit.
    return Preconditions.checkNotNull(instance.provideRawRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
