/*
 * Supplies the Activity from a PremiumSubscriptionsModule as a Dagger Factory: get passes the
 * stored module to the static provideActivity, which calls the module and rejects a null result.
 */
package ru.fenranor.lingo.premium_subscriptions.injection;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumSubscriptionsModule_ProvideActivityFactory
    implements Factory<Activity> {
  private final PremiumSubscriptionsModule module;

  public PremiumSubscriptionsModule_ProvideActivityFactory(PremiumSubscriptionsModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static PremiumSubscriptionsModule_ProvideActivityFactory create(
      PremiumSubscriptionsModule module) {
    return new PremiumSubscriptionsModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(PremiumSubscriptionsModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null Activity never reaches the object being injected.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
