/*
 * Builds SplashPresenter objects by passing a SplashUseCase and a PremiumEndConnectionUseCase to
 * its constructor. get() pulls both dependencies from their providers at call time. newInstance
 * takes objects the caller already holds, and create is the static way to obtain a factory from
 * two providers.
 */
package ru.fenranor.lingo.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase;
import ru.fenranor.lingo.splash.usecase.SplashUseCase;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<SplashUseCase> splashUseCaseProvider;

  private final Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider;

  public SplashPresenter_Factory(
      Provider<SplashUseCase> splashUseCaseProvider,
      Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider) {
    this.splashUseCaseProvider = splashUseCaseProvider;
    this.premiumEndConnectionUseCaseProvider = premiumEndConnectionUseCaseProvider;
  }

  @Override
  public SplashPresenter get() {
    // Both providers are read in constructor order on every call, and no instance is kept, so each
    // get() yields a new presenter.
    return new SplashPresenter(splashUseCaseProvider.get(), premiumEndConnectionUseCaseProvider.get());
  }

  public static SplashPresenter_Factory create(
      Provider<SplashUseCase> splashUseCaseProvider,
      Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider) {
    return new SplashPresenter_Factory(splashUseCaseProvider, premiumEndConnectionUseCaseProvider);
  }

  /**
   * Unlike get(), this performs no provider lookups and passes its arguments straight to the
   * constructor.
   */
  public static SplashPresenter newInstance(
      SplashUseCase splashUseCase,
      PremiumEndConnectionUseCase premiumEndConnectionUseCase) {
    return new SplashPresenter(splashUseCase, premiumEndConnectionUseCase);
  }
}
