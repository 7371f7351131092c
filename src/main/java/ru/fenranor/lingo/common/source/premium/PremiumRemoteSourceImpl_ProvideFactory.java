/*
 * Builds a PremiumRemoteSource by resolving a PremiumService on each get() call and passing it to
 * PremiumRemoteSourceImpl.provide. PremiumService is the same type that
 * RestServicesModule_ProvideSubscriptionsServiceFactory produces, but which binding feeds this
 * provider is set by whoever constructs the factory.
 */
package ru.fenranor.lingo.common.source.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.PremiumService;

public final class PremiumRemoteSourceImpl_ProvideFactory implements Factory<PremiumRemoteSource> {
  private final PremiumRemoteSourceImpl module;

  private final Provider<PremiumService> premiumServiceProvider;

  public PremiumRemoteSourceImpl_ProvideFactory(PremiumRemoteSourceImpl module,
      Provider<PremiumService> premiumServiceProvider) {
    this.module = module;
    this.premiumServiceProvider = premiumServiceProvider;
  }

  @Override
  public PremiumRemoteSource get() {
    return provide(module, premiumServiceProvider.get());
  }

  public static PremiumRemoteSourceImpl_ProvideFactory create(PremiumRemoteSourceImpl module,
      Provider<PremiumService> premiumServiceProvider) {
    return new PremiumRemoteSourceImpl_ProvideFactory(module, premiumServiceProvider);
  }

  public static PremiumRemoteSource provide(PremiumRemoteSourceImpl instance,
      PremiumService premiumService) {
    // A null source from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provide(premiumService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
