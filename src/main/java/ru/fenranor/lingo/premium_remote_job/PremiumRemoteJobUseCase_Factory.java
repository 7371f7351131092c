/*
 * Builds a PremiumRemoteJobUseCase from three dependencies, each pulled from its own provider at
 * the moment get is called. get defers to the static newInstance, which passes the user use case,
 * the remote source and the local source to the constructor in that order. create only wraps the
 * three providers. Each get makes a new use case object, so sharing comes only from wrapping this
 * factory, as the component does with DoubleCheck.
 */
package ru.fenranor.lingo.premium_remote_job;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.premium.PremiumLocalSource;
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSource;
import ru.fenranor.lingo.common.usecase.PremiumUserUseCase;

public final class PremiumRemoteJobUseCase_Factory implements Factory<PremiumRemoteJobUseCase> {
  private final Provider<PremiumUserUseCase> premiumUserUseCaseProvider;

  private final Provider<PremiumRemoteSource> premiumRemoteSourceProvider;

  private final Provider<PremiumLocalSource> premiumLocalSourceProvider;

  public PremiumRemoteJobUseCase_Factory(Provider<PremiumUserUseCase> premiumUserUseCaseProvider,
      Provider<PremiumRemoteSource> premiumRemoteSourceProvider,
      Provider<PremiumLocalSource> premiumLocalSourceProvider) {
    this.premiumUserUseCaseProvider = premiumUserUseCaseProvider;
    this.premiumRemoteSourceProvider = premiumRemoteSourceProvider;
    this.premiumLocalSourceProvider = premiumLocalSourceProvider;
  }

  @Override
  public PremiumRemoteJobUseCase get() {
    // The providers are read in constructor-argument order, so any side effects of their get calls
    // happen in that order too.
    return newInstance(premiumUserUseCaseProvider.get(), premiumRemoteSourceProvider.get(), premiumLocalSourceProvider.get());
  }

  public static PremiumRemoteJobUseCase_Factory create(
      Provider<PremiumUserUseCase> premiumUserUseCaseProvider,
      Provider<PremiumRemoteSource> premiumRemoteSourceProvider,
      Provider<PremiumLocalSource> premiumLocalSourceProvider) {
    return new PremiumRemoteJobUseCase_Factory(premiumUserUseCaseProvider, premiumRemoteSourceProvider, premiumLocalSourceProvider);
  }

  public static PremiumRemoteJobUseCase newInstance(PremiumUserUseCase premiumUserUseCase,
      PremiumRemoteSource premiumRemoteSource, PremiumLocalSource premiumLocalSource) {
    return new PremiumRemoteJobUseCase(premiumUserUseCase, premiumRemoteSource, premiumLocalSource);
  }
}
