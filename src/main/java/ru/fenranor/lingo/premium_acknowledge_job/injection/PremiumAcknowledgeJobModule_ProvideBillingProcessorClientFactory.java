/*
 * Adapts the job module's billing client method into a Factory of InAppClient. get delegates to
 * the module on every call with no caching of its own; caching, where wanted, comes from a wrapper
 * such as DoubleCheck. A null result from the module is turned into a NullPointerException
 * carrying the message below.
 */
package ru.fenranor.lingo.premium_acknowledge_job.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.in_app.InAppClient;

public final class PremiumAcknowledgeJobModule_ProvideBillingProcessorClientFactory implements Factory<InAppClient> {
  private final PremiumAcknowledgeJobModule module;

  public PremiumAcknowledgeJobModule_ProvideBillingProcessorClientFactory(
      PremiumAcknowledgeJobModule module) {
    this.module = module;
  }

  @Override
  public InAppClient get() {
    // Each call reaches the module again, so two calls may yield two clients.
    return provideBillingProcessorClient(module);
  }

  public static PremiumAcknowledgeJobModule_ProvideBillingProcessorClientFactory create(
      PremiumAcknowledgeJobModule module) {
    return new PremiumAcknowledgeJobModule_ProvideBillingProcessorClientFactory(module);
  }

  /**
   * Proxies {@link PremiumAcknowledgeJobModule#provideBillingProcessorClient()}.
   */
  public static InAppClient provideBillingProcessorClient(
      PremiumAcknowledgeJobModule instance) {
    // Rejects null because the module method is not marked @Nullable; the exception names that
    // rule in its message.
    return Preconditions.checkNotNull(
        instance.provideBillingProcessorClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
