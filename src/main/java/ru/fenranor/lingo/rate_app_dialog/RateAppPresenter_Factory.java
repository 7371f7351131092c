/*
 * Creates a RateAppPresenter from a RateAppUseCase taken from the supplied provider. get() builds
 * a new presenter on every call, so a shared presenter comes only from wrapping this factory, as
 * DaggerRateAppComponent does with DoubleCheck.
 */
package ru.fenranor.lingo.rate_app_dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppPresenter_Factory implements Factory<RateAppPresenter> {
  private final Provider<RateAppUseCase> rateAppUseCaseProvider;

  public RateAppPresenter_Factory(Provider<RateAppUseCase> rateAppUseCaseProvider) {
    this.rateAppUseCaseProvider = rateAppUseCaseProvider;
  }

  @Override
  public RateAppPresenter get() {
    return new RateAppPresenter(rateAppUseCaseProvider.get());
  }

  public static RateAppPresenter_Factory create(Provider<RateAppUseCase> rateAppUseCaseProvider) {
    return new RateAppPresenter_Factory(rateAppUseCaseProvider);
  }

  /** Proxies {@link RateAppPresenter#RateAppPresenter(RateAppUseCase)}. */
  public static RateAppPresenter newInstance(RateAppUseCase rateAppUseCase) {
    return new RateAppPresenter(rateAppUseCase);
  }
}
