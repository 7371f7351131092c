/*
 * Builds PremiumSubscriptionsPresenter instances from two providers, the subscriptions use case
 * and the premium end-connection use case. get() asks both providers and calls the constructor
 * anew on every call. Sharing one presenter therefore needs a caching wrapper around this factory,
 * which the component adds with DoubleCheck.
 */
package ru.fenranor.lingo.premium_subscriptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase;

public final class PremiumSubscriptionsPresenter_Factory
    implements Factory<PremiumSubscriptionsPresenter> {
  private final Provider<PremiumSubscriptionsUseCase> premiumSubscriptionsUseCaseProvider;

  private final Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider;

  public PremiumSubscriptionsPresenter_Factory(
      Provider<PremiumSubscriptionsUseCase> premiumSubscriptionsUseCaseProvider,
      Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider) {
    this.premiumSubscriptionsUseCaseProvider = premiumSubscriptionsUseCaseProvider;
    this.premiumEndConnectionUseCaseProvider = premiumEndConnectionUseCaseProvider;
  }

  /**
   * No instance is cached here, so two get() calls yield two presenters, each built from whatever
   * the providers return at that moment.
   */
  @Override
  public PremiumSubscriptionsPresenter get() {
    return new PremiumSubscriptionsPresenter(
        premiumSubscriptionsUseCaseProvider.get(), premiumEndConnectionUseCaseProvider.get());
  }

  public static PremiumSubscriptionsPresenter_Factory create(
      Provider<PremiumSubscriptionsUseCase> premiumSubscriptionsUseCaseProvider,
      Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider) {
    return new PremiumSubscriptionsPresenter_Factory(
        premiumSubscriptionsUseCaseProvider, premiumEndConnectionUseCaseProvider);
  }

  /** Proxies {@link PremiumSubscriptionsPresenter#PremiumSubscriptionsPresenter} */
  public static PremiumSubscriptionsPresenter newInstance(
      PremiumSubscriptionsUseCase psuc, PremiumEndConnectionUseCase pecuc) {
    // Lets callers that already hold the two dependencies build a presenter without wrapping them
    // in providers.
    return new PremiumSubscriptionsPresenter(psuc, pecuc);
  }
}
