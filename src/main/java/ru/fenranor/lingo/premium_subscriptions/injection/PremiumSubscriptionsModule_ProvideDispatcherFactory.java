/*
 * Supplies a FirebaseJobDispatcher from a PremiumSubscriptionsModule as a Dagger Factory: create
 * wraps the module, and get delegates to the static provideDispatcher.
 */
package ru.fenranor.lingo.premium_subscriptions.injection;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumSubscriptionsModule_ProvideDispatcherFactory
    implements Factory<FirebaseJobDispatcher> {
  private final PremiumSubscriptionsModule module;

  public PremiumSubscriptionsModule_ProvideDispatcherFactory(PremiumSubscriptionsModule module) {
    this.module = module;
  }

  @Override
  public FirebaseJobDispatcher get() {
    return provideDispatcher(module);
  }

  public static PremiumSubscriptionsModule_ProvideDispatcherFactory create(
      PremiumSubscriptionsModule module) {
    return new PremiumSubscriptionsModule_ProvideDispatcherFactory(module);
  }

  public static FirebaseJobDispatcher provideDispatcher(PremiumSubscriptionsModule instance) {
    // checkNotNull turns a null dispatcher from the module into an immediate NullPointerException
    // carrying this message, instead of a later failure where the dispatcher is used.
    return Preconditions.checkNotNull(instance.provideDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
