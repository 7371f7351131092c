/*
 * Builds a FirebaseAnalytics for Dagger by pulling the LingoApp from its provider and passing it
 * to AnalyticsModule.provideFBAnalytics, then failing if the module returns null. Each get() call
 * fetches the application again from the provider and calls the module again, and this class keeps
 * no result of its own.
 */
package ru.fenranor.lingo.common.injection.modules;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.LingoApp;

public final class AnalyticsModule_ProvideFBAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AnalyticsModule module;

  private final Provider<LingoApp> applicationProvider;

  public AnalyticsModule_ProvideFBAnalyticsFactory(
      AnalyticsModule module, Provider<LingoApp> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The provider runs before the module call, so any failure in obtaining the application shows
    // up before provideFBAnalytics is reached.
    return provideFBAnalytics(module, applicationProvider.get());
  }

  public static AnalyticsModule_ProvideFBAnalyticsFactory create(
      AnalyticsModule module, Provider<LingoApp> applicationProvider) {
    return new AnalyticsModule_ProvideFBAnalyticsFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link AnalyticsModule#provideFBAnalytics(LingoApp)}.
   */
  public static FirebaseAnalytics provideFBAnalytics(
      AnalyticsModule instance, LingoApp application) {
    return Preconditions.checkNotNull(
        instance.provideFBAnalytics(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
