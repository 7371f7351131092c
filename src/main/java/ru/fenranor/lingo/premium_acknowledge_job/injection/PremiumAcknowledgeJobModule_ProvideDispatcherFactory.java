/*
 * Adapts the job module's dispatcher method into a Factory of FirebaseJobDispatcher. get calls the
 * module each time without caching, and a null return is rejected with a NullPointerException. The
 * static provideDispatcher holds the same logic for callers that have only the module.
 */
package ru.fenranor.lingo.premium_acknowledge_job.injection;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumAcknowledgeJobModule_ProvideDispatcherFactory implements Factory<FirebaseJobDispatcher> {
  private final PremiumAcknowledgeJobModule module;

  public PremiumAcknowledgeJobModule_ProvideDispatcherFactory(
      PremiumAcknowledgeJobModule module) {
    this.module = module;
  }

  @Override
  public FirebaseJobDispatcher get() {
    // Each call delegates afresh; repeated calls share an instance only if the module returns the
    // same one.
    return provideDispatcher(module);
  }

  public static PremiumAcknowledgeJobModule_ProvideDispatcherFactory create(
      PremiumAcknowledgeJobModule module) {
    return new PremiumAcknowledgeJobModule_ProvideDispatcherFactory(module);
  }

  /** Proxies {@link PremiumAcknowledgeJobModule#provideDispatcher()}. */
  public static FirebaseJobDispatcher provideDispatcher(
      PremiumAcknowledgeJobModule instance) {
    // A null dispatcher from the module fails here, at provision time, rather than later at first
    // use.
    return Preconditions.checkNotNull(
        instance.provideDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
