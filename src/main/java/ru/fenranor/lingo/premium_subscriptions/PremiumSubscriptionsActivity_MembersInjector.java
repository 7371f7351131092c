/*
 * Fills the dependency fields of a PremiumSubscriptionsActivity from five providers, one per
 * field. The settings value goes through BaseActivity_MembersInjector, while the presenter, the
 * two analytics clients and the job dispatcher are assigned straight to the activity's fields.
 * injectMembers pulls a value from every provider on each call. The static inject methods instead
 * take ready values, so a caller such as a component can supply instances it has already resolved
 * or cached.
 */
package ru.fenranor.lingo.premium_subscriptions;

import com.appsflyer.AppsFlyerLib;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;

public final class PremiumSubscriptionsActivity_MembersInjector implements MembersInjector<PremiumSubscriptionsActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<PremiumSubscriptionsPresenter> presenterProvider;

  private final Provider<FirebaseAnalytics> fbAnalyticsProvider;

  private final Provider<AppsFlyerLib> afAnalyticsProvider;

  private final Provider<FirebaseJobDispatcher> dispatcherProvider;

  public PremiumSubscriptionsActivity_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<PremiumSubscriptionsPresenter> presenterProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider,
      Provider<AppsFlyerLib> afAnalyticsProvider,
      Provider<FirebaseJobDispatcher> dispatcherProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
    this.fbAnalyticsProvider = fbAnalyticsProvider;
    this.afAnalyticsProvider = afAnalyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<PremiumSubscriptionsActivity> create(
      Provider<Settings> settingsProvider,
      Provider<PremiumSubscriptionsPresenter> presenterProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider,
      Provider<AppsFlyerLib> afAnalyticsProvider,
      Provider<FirebaseJobDispatcher> dispatcherProvider) {
    return new PremiumSubscriptionsActivity_MembersInjector(
        settingsProvider,
        presenterProvider,
        fbAnalyticsProvider,
        afAnalyticsProvider,
        dispatcherProvider);
  }

  /**
   * Settings is set first through the base-activity injector, then the four fields of this class.
   * Each provider is asked once per call, so whether two injected activities share an instance
   * depends on the provider passed in, not on this class.
   */
  @Override
  public void injectMembers(PremiumSubscriptionsActivity instance) {
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    instance.presenter = presenterProvider.get();
    instance.fbAnalytics = fbAnalyticsProvider.get();
    instance.afAnalytics = afAnalyticsProvider.get();
    instance.dispatcher = dispatcherProvider.get();
  }

  /**
   * Each static setter writes one field with no null check, so the component can inject values it
   * has already resolved without building this injector.
   */
  public static void injectPresenter(
      PremiumSubscriptionsActivity instance, PremiumSubscriptionsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFbAnalytics(
      PremiumSubscriptionsActivity instance, FirebaseAnalytics fbAnalytics) {
    instance.fbAnalytics = fbAnalytics;
  }

  public static void injectAfAnalytics(
      PremiumSubscriptionsActivity instance, AppsFlyerLib afAnalytics) {
    instance.afAnalytics = afAnalytics;
  }

  public static void injectDispatcher(
      PremiumSubscriptionsActivity instance, FirebaseJobDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
