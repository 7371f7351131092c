/*
 * Builds a Retrofit from an OkHttpClient and a Gson: get() asks the client provider first and the
 * Gson provider second, then passes both to RestServicesModule.provideMediaRetrofit and throws
 * NullPointerException if the module returns null. Every call repeats both provider lookups and
 * the module call, so reuse of a single Retrofit depends on scoping done outside this class. Its
 * output type is the input of the ConfigService factory.
 */
package ru.fenranor.lingo.common.injection.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RestServicesModule_ProvideMediaRetrofitFactory implements Factory<Retrofit> {
  private final RestServicesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public RestServicesModule_ProvideMediaRetrofitFactory(
      RestServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments resolve left to right: the OkHttpClient first, then Gson.
    return provideMediaRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static RestServicesModule_ProvideMediaRetrofitFactory create(
      RestServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new RestServicesModule_ProvideMediaRetrofitFactory(
        module, okHttpClientProvider, gsonProvider);
  }

  /**
   * Proxies {@link RestServicesModule#provideMediaRetrofit(OkHttpClient, Gson)}.
   */
  public static Retrofit provideMediaRetrofit(
      RestServicesModule instance, OkHttpClient httpClient, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideMediaRetrofit(httpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
