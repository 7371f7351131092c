/*
 * Supplies a PremiumAcknowledgeSource by calling the module's own provide method with an
 * InAppClient taken from the injected provider. The static provide helper makes that call and
 * rejects a null result. Callers therefore get a non-null source or a NullPointerException
 * carrying the message shown.
 */
package ru.fenranor.lingo.premium_acknowledge_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.in_app.InAppClient;

public final class PremiumAcknowledgeSourceImpl_ProvideFactory implements Factory<PremiumAcknowledgeSource> {
  private final PremiumAcknowledgeSourceImpl module;

  private final Provider<InAppClient> inAppClientProvider;

  public PremiumAcknowledgeSourceImpl_ProvideFactory(PremiumAcknowledgeSourceImpl module,
      Provider<InAppClient> inAppClientProvider) {
    this.module = module;
    this.inAppClientProvider = inAppClientProvider;
  }

  @Override
  public PremiumAcknowledgeSource get() {
    // The InAppClient provider is asked again on every get. Whether the client is fresh or shared
    // depends on the provider passed in.
    return provide(module, inAppClientProvider.get());
  }

  public static PremiumAcknowledgeSourceImpl_ProvideFactory create(
      PremiumAcknowledgeSourceImpl module, Provider<InAppClient> inAppClientProvider) {
    return new PremiumAcknowledgeSourceImpl_ProvideFactory(module, inAppClientProvider);
  }

  public static PremiumAcknowledgeSource provide(PremiumAcknowledgeSourceImpl instance,
      InAppClient inAppClient) {
    return Preconditions.checkNotNull(instance.provide(inAppClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
