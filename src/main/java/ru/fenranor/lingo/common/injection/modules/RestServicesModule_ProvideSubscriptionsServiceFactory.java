/*
 * Produces a PremiumService by resolving a Retrofit from its provider and passing it to
 * RestServicesModule.provideSubscriptionsService. get() fetches a Retrofit from the provider on
 * every call, and the static helper throws NullPointerException if the module returns null.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.fenranor.lingo.common.clients.REST.PremiumService;

public final class RestServicesModule_ProvideSubscriptionsServiceFactory implements Factory<PremiumService> {
  private final RestServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestServicesModule_ProvideSubscriptionsServiceFactory(RestServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PremiumService get() {
    // The provider is queried on each call, so this factory holds no Retrofit of its own and
    // caches nothing.
    return provideSubscriptionsService(module, retrofitProvider.get());
  }

  public static RestServicesModule_ProvideSubscriptionsServiceFactory create(
      RestServicesModule module, Provider<Retrofit> retrofitProvider) {
    return new RestServicesModule_ProvideSubscriptionsServiceFactory(module, retrofitProvider);
  }

  public static PremiumService provideSubscriptionsService(RestServicesModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideSubscriptionsService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
