/*
 * Builds PremiumSubscriptionsUseCase instances from four providers: the product in-app source, the
 * in-app purchase source, the authorization use case and the premium local source. get() resolves
 * all four and calls the constructor on every call, with no caching of its own. create keeps the
 * providers for later get() calls, while newInstance takes values that are already resolved.
 */
package ru.fenranor.lingo.premium_subscriptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.premium.PremiumInAppPurchaseSource;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSource;
import ru.fenranor.lingo.common.usecase.IsAuthorizedUseCase;
import ru.fenranor.lingo.premium_subscriptions.source.PremiumProductInAppSource;

public final class PremiumSubscriptionsUseCase_Factory
    implements Factory<PremiumSubscriptionsUseCase> {
  private final Provider<PremiumProductInAppSource> premiumProductInAppSourceProvider;

  private final Provider<PremiumInAppPurchaseSource> premiumInAppPurchaseSourceProvider;

  private final Provider<IsAuthorizedUseCase> isAuthorizedUseCaseProvider;

  private final Provider<PremiumLocalSource> premiumLocalSourceProvider;

  public PremiumSubscriptionsUseCase_Factory(
      Provider<PremiumProductInAppSource> premiumProductInAppSourceProvider,
      Provider<PremiumInAppPurchaseSource> premiumInAppPurchaseSourceProvider,
      Provider<IsAuthorizedUseCase> isAuthorizedUseCaseProvider,
      Provider<PremiumLocalSource> premiumLocalSourceProvider) {
    this.premiumProductInAppSourceProvider = premiumProductInAppSourceProvider;
    this.premiumInAppPurchaseSourceProvider = premiumInAppPurchaseSourceProvider;
    this.isAuthorizedUseCaseProvider = isAuthorizedUseCaseProvider;
    this.premiumLocalSourceProvider = premiumLocalSourceProvider;
  }

  /**
   * Providers are resolved in constructor-argument order. If any provider throws, no use case is
   * built and the exception reaches the caller.
   */
  @Override
  public PremiumSubscriptionsUseCase get() {
    return new PremiumSubscriptionsUseCase(
        premiumProductInAppSourceProvider.get(),
        premiumInAppPurchaseSourceProvider.get(),
        isAuthorizedUseCaseProvider.get(),
        premiumLocalSourceProvider.get());
  }

  /**
   * Only stores the four providers and resolves nothing until get() is called. Providers can
   * therefore be wired before they are able to produce values.
   */
  public static PremiumSubscriptionsUseCase_Factory create(
      Provider<PremiumProductInAppSource> premiumProductInAppSourceProvider,
      Provider<PremiumInAppPurchaseSource> premiumInAppPurchaseSourceProvider,
      Provider<IsAuthorizedUseCase> isAuthorizedUseCaseProvider,
      Provider<PremiumLocalSource> premiumLocalSourceProvider) {
    return new PremiumSubscriptionsUseCase_Factory(
        premiumProductInAppSourceProvider,
        premiumInAppPurchaseSourceProvider,
        isAuthorizedUseCaseProvider,
        premiumLocalSourceProvider);
  }

  /** Proxies {@link PremiumSubscriptionsUseCase#PremiumSubscriptionsUseCase} */
  public static PremiumSubscriptionsUseCase newInstance(
      PremiumProductInAppSource premiumProductInAppSource,
      PremiumInAppPurchaseSource premiumInAppPurchaseSource,
      IsAuthorizedUseCase iauc,
      PremiumLocalSource premiumLocalSource) {
    // Arguments go to the constructor unchanged and in the same order, with no null checks.
    return new PremiumSubscriptionsUseCase(
        premiumProductInAppSource, premiumInAppPurchaseSource, iauc, premiumLocalSource);
  }
}
