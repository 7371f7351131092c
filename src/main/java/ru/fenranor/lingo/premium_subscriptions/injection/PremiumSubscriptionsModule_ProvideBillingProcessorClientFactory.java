/*
 * Supplies an InAppClient from a PremiumSubscriptionsModule as a Dagger Factory. Instances hold
 * the module and delegate get to the static provideBillingProcessorClient, which callers can also
 * use without creating a factory.
 */
package ru.fenranor.lingo.premium_subscriptions.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.in_app.InAppClient;

public final class PremiumSubscriptionsModule_ProvideBillingProcessorClientFactory
    implements Factory<InAppClient> {
  private final PremiumSubscriptionsModule module;

  public PremiumSubscriptionsModule_ProvideBillingProcessorClientFactory(
      PremiumSubscriptionsModule module) {
    this.module = module;
  }

  @Override
  public InAppClient get() {
    return provideBillingProcessorClient(module);
  }

  public static PremiumSubscriptionsModule_ProvideBillingProcessorClientFactory create(
      PremiumSubscriptionsModule module) {
    return new PremiumSubscriptionsModule_ProvideBillingProcessorClientFactory(module);
  }

  public static InAppClient provideBillingProcessorClient(PremiumSubscriptionsModule instance) {
    // If the module returns null, this throws a NullPointerException with the message instead of
    // handing a null client to whatever depends on it.
    return Preconditions.checkNotNull(instance.provideBillingProcessorClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
