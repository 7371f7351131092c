/*
 * Dagger factory that makes a PremiumEndConnectionUseCase around a PremiumInAppSource. get() takes
 * the source from the stored provider at call time, not when the factory is built, and wraps it in
 * a new use case through newInstance. Whether callers end up sharing one source depends only on
 * that provider.
 */
package ru.fenranor.lingo.common.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.premium.PremiumInAppSource;

public final class PremiumEndConnectionUseCase_Factory implements Factory<PremiumEndConnectionUseCase> {
  private final Provider<PremiumInAppSource> premiumInAppSourceProvider;

  public PremiumEndConnectionUseCase_Factory(
      Provider<PremiumInAppSource> premiumInAppSourceProvider) {
    this.premiumInAppSourceProvider = premiumInAppSourceProvider;
  }

  @Override
  public PremiumEndConnectionUseCase get() {
    return newInstance(premiumInAppSourceProvider.get());
  }

  public static PremiumEndConnectionUseCase_Factory create(
      Provider<PremiumInAppSource> premiumInAppSourceProvider) {
    return new PremiumEndConnectionUseCase_Factory(premiumInAppSourceProvider);
  }

  public static PremiumEndConnectionUseCase newInstance(PremiumInAppSource premiumInAppSource) {
    return new PremiumEndConnectionUseCase(premiumInAppSource);
  }
}
