/*
 * Produces a PremiumInAppPurchaseSource from an InAppClient and an Android Activity, both resolved
 * from providers and passed to PremiumInAppPurchaseSourceImpl.provide. The Activity is fetched on
 * every get() call rather than captured at construction. The source is therefore built against
 * whichever Activity the provider returns at that moment.
 */
package ru.fenranor.lingo.common.source.premium;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.in_app.InAppClient;

public final class PremiumInAppPurchaseSourceImpl_ProvideFactory implements Factory<PremiumInAppPurchaseSource> {
  private final PremiumInAppPurchaseSourceImpl module;

  private final Provider<InAppClient> inAppClientProvider;

  /**
   * Holding a provider rather than an Activity means this factory never stores an Activity
   * reference itself.
   */
  private final Provider<Activity> activityProvider;

  public PremiumInAppPurchaseSourceImpl_ProvideFactory(PremiumInAppPurchaseSourceImpl module,
      Provider<InAppClient> inAppClientProvider, Provider<Activity> activityProvider) {
    this.module = module;
    this.inAppClientProvider = inAppClientProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public PremiumInAppPurchaseSource get() {
    return provide(module, inAppClientProvider.get(), activityProvider.get());
  }

  public static PremiumInAppPurchaseSourceImpl_ProvideFactory create(
      PremiumInAppPurchaseSourceImpl module, Provider<InAppClient> inAppClientProvider,
      Provider<Activity> activityProvider) {
    return new PremiumInAppPurchaseSourceImpl_ProvideFactory(module, inAppClientProvider, activityProvider);
  }

  public static PremiumInAppPurchaseSource provide(PremiumInAppPurchaseSourceImpl instance,
      InAppClient inAppClient, Activity activity) {
    // A null source from the module raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provide(inAppClient, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
