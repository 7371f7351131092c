/*
 * Supplies an AppsFlyerLib to Dagger by asking AnalyticsModule for it on every get() call. The
 * static create and provideAppsFlyer methods let callers build the factory or reach the module
 * method without holding an instance.
 */
package ru.fenranor.lingo.common.injection.modules;

import com.appsflyer.AppsFlyerLib;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideAppsFlyerFactory implements Factory<AppsFlyerLib> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideAppsFlyerFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AppsFlyerLib get() {
    return provideAppsFlyer(module);
  }

  public static AnalyticsModule_ProvideAppsFlyerFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideAppsFlyerFactory(module);
  }

  /**
   * Proxies {@link AnalyticsModule#provideAppsFlyer()}.
   */
  public static AppsFlyerLib provideAppsFlyer(AnalyticsModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideAppsFlyer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
