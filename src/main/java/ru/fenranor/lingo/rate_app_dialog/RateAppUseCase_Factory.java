/*
 * Creates a RateAppUseCase from a RateAppPollNeededSource. create() only wraps the provider.
 * newInstance() skips the provider for callers that already hold a source.
 */
package ru.fenranor.lingo.rate_app_dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSource;

public final class RateAppUseCase_Factory implements Factory<RateAppUseCase> {
  private final Provider<RateAppPollNeededSource> rateAppPollNeededSourceProvider;

  public RateAppUseCase_Factory(Provider<RateAppPollNeededSource> rateAppPollNeededSourceProvider) {
    this.rateAppPollNeededSourceProvider = rateAppPollNeededSourceProvider;
  }

  @Override
  public RateAppUseCase get() {
    // Builds a fresh use case and asks the provider again on each call; sharing comes only from an
    // outer DoubleCheck.
    return new RateAppUseCase(rateAppPollNeededSourceProvider.get());
  }

  public static RateAppUseCase_Factory create(
      Provider<RateAppPollNeededSource> rateAppPollNeededSourceProvider) {
    return new RateAppUseCase_Factory(rateAppPollNeededSourceProvider);
  }

  /** Proxies {@link RateAppUseCase#RateAppUseCase(RateAppPollNeededSource)}. */
  public static RateAppUseCase newInstance(RateAppPollNeededSource rateAppPollNeededSource) {
    return new RateAppUseCase(rateAppPollNeededSource);
  }
}
