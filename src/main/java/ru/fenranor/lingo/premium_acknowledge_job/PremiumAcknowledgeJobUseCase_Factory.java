/*
 * Builds PremiumAcknowledgeJobUseCase from a provider of PremiumAcknowledgeSource. The instance
 * get asks the provider for a source and constructs a new use case on every call; any sharing
 * comes from a caching wrapper placed around this factory. The static newInstance skips the
 * provider and takes the source directly.
 */
package ru.fenranor.lingo.premium_acknowledge_job;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.premium_acknowledge_job.source.PremiumAcknowledgeSource;

public final class PremiumAcknowledgeJobUseCase_Factory implements Factory<PremiumAcknowledgeJobUseCase> {
  private final Provider<PremiumAcknowledgeSource> premiumAcknowledgeSourceProvider;

  public PremiumAcknowledgeJobUseCase_Factory(
      Provider<PremiumAcknowledgeSource> premiumAcknowledgeSourceProvider) {
    this.premiumAcknowledgeSourceProvider = premiumAcknowledgeSourceProvider;
  }

  /**
   * Calling get twice yields two distinct use case objects, each built from whatever source the
   * provider returns.
   */
  @Override
  public PremiumAcknowledgeJobUseCase get() {
    return new PremiumAcknowledgeJobUseCase(premiumAcknowledgeSourceProvider.get());  }

  public static PremiumAcknowledgeJobUseCase_Factory create(
      Provider<PremiumAcknowledgeSource> premiumAcknowledgeSourceProvider) {
    return new PremiumAcknowledgeJobUseCase_Factory(premiumAcknowledgeSourceProvider);
  }

  /** Proxies {@link PremiumAcknowledgeJobUseCase#PremiumAcknowledgeJobUseCase(PremiumAcknowledgeSource)}. */
  public static PremiumAcknowledgeJobUseCase newInstance(
      PremiumAcknowledgeSource premiumAcknowledgeSource) {
    // Direct construction with a caller-supplied source, bypassing any provider.
    return new PremiumAcknowledgeJobUseCase(premiumAcknowledgeSource);
  }
}
