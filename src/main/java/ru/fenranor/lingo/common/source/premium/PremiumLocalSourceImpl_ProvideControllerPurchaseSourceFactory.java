/*
 * Yields a PremiumLocalSource from PremiumLocalSourceImpl.provideControllerPurchaseSource, which
 * takes no arguments, so get() only forwards to the stored module.
 */
package ru.fenranor.lingo.common.source.premium;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory implements Factory<PremiumLocalSource> {
  private final PremiumLocalSourceImpl module;

  public PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory(PremiumLocalSourceImpl module) {
    this.module = module;
  }

  @Override
  public PremiumLocalSource get() {
    return provideControllerPurchaseSource(module);
  }

  public static PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory create(
      PremiumLocalSourceImpl module) {
    return new PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory(module);
  }

  public static PremiumLocalSource provideControllerPurchaseSource(PremiumLocalSourceImpl instance) {
    // Null is rejected here with NullPointerException, so callers of get() always receive either a
    // PremiumLocalSource or an exception.
    return Preconditions.checkNotNull(instance.provideControllerPurchaseSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
