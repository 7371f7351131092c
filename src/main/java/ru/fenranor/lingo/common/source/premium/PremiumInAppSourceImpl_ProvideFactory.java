/*
 * Supplies a PremiumInAppSource through PremiumInAppSourceImpl.provide, feeding it an InAppClient
 * taken from its provider on each get() call. The static helper checks the module's result and
 * throws NullPointerException when it is null.
 */
package ru.fenranor.lingo.common.source.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.in_app.InAppClient;

/**
 * PremiumInAppSourceMock0_ProvideFactory yields the same PremiumInAppSource type from the same
 * InAppClient input, so callers of get() cannot tell the two apart by signature.
 */
public final class PremiumInAppSourceImpl_ProvideFactory implements Factory<PremiumInAppSource> {
  private final PremiumInAppSourceImpl module;

  private final Provider<InAppClient> inAppClientProvider;

  public PremiumInAppSourceImpl_ProvideFactory(PremiumInAppSourceImpl module,
      Provider<InAppClient> inAppClientProvider) {
    this.module = module;
    this.inAppClientProvider = inAppClientProvider;
  }

  @Override
  public PremiumInAppSource get() {
    return provide(module, inAppClientProvider.get());
  }

  public static PremiumInAppSourceImpl_ProvideFactory create(PremiumInAppSourceImpl module,
      Provider<InAppClient> inAppClientProvider) {
    return new PremiumInAppSourceImpl_ProvideFactory(module, inAppClientProvider);
  }

  public static PremiumInAppSource provide(PremiumInAppSourceImpl instance,
      InAppClient inAppClient) {
    return Preconditions.checkNotNull(instance.provide(inAppClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
