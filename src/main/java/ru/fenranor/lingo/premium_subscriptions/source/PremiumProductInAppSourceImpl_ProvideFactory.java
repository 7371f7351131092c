/*
 * Builds a PremiumProductInAppSource by calling provide on a PremiumProductInAppSourceImpl
 * instance that acts as the module. The InAppClient it needs is not stored directly: it is pulled
 * from a Provider each time get runs and passed into the static provide, which also checks the
 * result for null.
 */
package ru.fenranor.lingo.premium_subscriptions.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.in_app.InAppClient;

public final class PremiumProductInAppSourceImpl_ProvideFactory
    implements Factory<PremiumProductInAppSource> {
  private final PremiumProductInAppSourceImpl module;

  private final Provider<InAppClient> inAppClientProvider;

  public PremiumProductInAppSourceImpl_ProvideFactory(
      PremiumProductInAppSourceImpl module, Provider<InAppClient> inAppClientProvider) {
    this.module = module;
    this.inAppClientProvider = inAppClientProvider;
  }

  @Override
  public PremiumProductInAppSource get() {
    // inAppClientProvider.get() runs once per call, before the module's provide. Whether each call
    // receives a new client or a shared one depends on how that provider is scoped.
    return provide(module, inAppClientProvider.get());
  }

  public static PremiumProductInAppSourceImpl_ProvideFactory create(
      PremiumProductInAppSourceImpl module, Provider<InAppClient> inAppClientProvider) {
    return new PremiumProductInAppSourceImpl_ProvideFactory(module, inAppClientProvider);
  }

  public static PremiumProductInAppSource provide(
      PremiumProductInAppSourceImpl instance, InAppClient inAppClient) {
    // A null result from the module's provide becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provide(inAppClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
