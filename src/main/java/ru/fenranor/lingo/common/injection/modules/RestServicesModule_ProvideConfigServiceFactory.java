/*
 * Turns a Retrofit instance into the ConfigService: get() pulls Retrofit from its provider, hands
 * it to RestServicesModule.provideConfigService, and throws NullPointerException if the module
 * returns null. Which Retrofit configuration arrives depends on the binding behind that provider,
 * not on this class.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.fenranor.lingo.common.clients.REST.ConfigService;

public final class RestServicesModule_ProvideConfigServiceFactory
    implements Factory<ConfigService> {
  private final RestServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestServicesModule_ProvideConfigServiceFactory(
      RestServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigService get() {
    // Retrofit is resolved before the module method runs.
    return provideConfigService(module, retrofitProvider.get());
  }

  public static RestServicesModule_ProvideConfigServiceFactory create(
      RestServicesModule module, Provider<Retrofit> retrofitProvider) {
    return new RestServicesModule_ProvideConfigServiceFactory(module, retrofitProvider);
  }

  /**
   * Proxies {@link RestServicesModule#provideConfigService(Retrofit)}.
   */
  public static ConfigService provideConfigService(
      RestServicesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideConfigService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
