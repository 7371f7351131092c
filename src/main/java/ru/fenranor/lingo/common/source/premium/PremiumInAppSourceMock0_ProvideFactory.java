/*
 * Supplies a PremiumInAppSource through PremiumInAppSourceMock0.provide, using an InAppClient
 * resolved from its provider on every get() call. A null result from that method ends in
 * NullPointerException.
 */
package ru.fenranor.lingo.common.source.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.in_app.InAppClient;

/**
 * Mirrors PremiumInAppSourceImpl_ProvideFactory in inputs and result type, differing only in which
 * module's provide method builds the source.
 */
public final class PremiumInAppSourceMock0_ProvideFactory implements Factory<PremiumInAppSource> {
  private final PremiumInAppSourceMock0 module;

  private final Provider<InAppClient> inAppClientProvider;

  public PremiumInAppSourceMock0_ProvideFactory(PremiumInAppSourceMock0 module,
      Provider<InAppClient> inAppClientProvider) {
    this.module = module;
    this.inAppClientProvider = inAppClientProvider;
  }

  @Override
  public PremiumInAppSource get() {
    return provide(module, inAppClientProvider.get());
  }

  public static PremiumInAppSourceMock0_ProvideFactory create(PremiumInAppSourceMock0 module,
      Provider<InAppClient> inAppClientProvider) {
    return new PremiumInAppSourceMock0_ProvideFactory(module, inAppClientProvider);
  }

  public static PremiumInAppSource provide(PremiumInAppSourceMock0 instance,
      InAppClient inAppClient) {
    return Preconditions.checkNotNull(instance.provide(inAppClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
