/*
 * Fills the injectable fields of a LessonStatisticActivity from six providers held since
 * construction. injectMembers pulls one value from each provider on every call and hands it to a
 * static setter, writing settings first through BaseActivity_MembersInjector and then the five
 * activity fields. The static setters only assign a field, so DaggerLessonStatisticsComponent
 * calls them directly with values it resolved itself instead of going through injectMembers.
 */
package ru.fenranor.lingo.lesson_statistics;

import com.appsflyer.AppsFlyerLib;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;

public final class LessonStatisticActivity_MembersInjector implements MembersInjector<LessonStatisticActivity> {
  /**
   * Providers are stored unresolved and nothing is fetched until injectMembers runs, so each call
   * may receive fresh or shared objects depending on how each provider was built.
   */
  private final Provider<Settings> settingsProvider;

  private final Provider<FirebaseAnalytics> fbAnalyticsProvider;

  private final Provider<AppsFlyerLib> afAnalyticsProvider;

  private final Provider<LessonStatisticsPresenter> presenterProvider;

  private final Provider<FirebaseJobDispatcher> dispatcherProvider;

  private final Provider<StartGameBehavior> startOnlineGameBehaviorProvider;

  public LessonStatisticActivity_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider,
      Provider<AppsFlyerLib> afAnalyticsProvider,
      Provider<LessonStatisticsPresenter> presenterProvider,
      Provider<FirebaseJobDispatcher> dispatcherProvider,
      Provider<StartGameBehavior> startOnlineGameBehaviorProvider) {
    this.settingsProvider = settingsProvider;
    this.fbAnalyticsProvider = fbAnalyticsProvider;
    this.afAnalyticsProvider = afAnalyticsProvider;
    this.presenterProvider = presenterProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.startOnlineGameBehaviorProvider = startOnlineGameBehaviorProvider;
  }

  /**
   * Equivalent to the constructor, with the same argument order. Every provider must be non-null,
   * since injectMembers calls get on all six.
   */
  public static MembersInjector<LessonStatisticActivity> create(
      Provider<Settings> settingsProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider,
      Provider<AppsFlyerLib> afAnalyticsProvider,
      Provider<LessonStatisticsPresenter> presenterProvider,
      Provider<FirebaseJobDispatcher> dispatcherProvider,
      Provider<StartGameBehavior> startOnlineGameBehaviorProvider) {
    return new LessonStatisticActivity_MembersInjector(settingsProvider, fbAnalyticsProvider, afAnalyticsProvider, presenterProvider, dispatcherProvider, startOnlineGameBehaviorProvider);
  }

  /**
   * Calls get on every provider once per call, so injecting the same activity twice resolves all
   * six again and overwrites the fields.
   */
  @Override
  public void injectMembers(LessonStatisticActivity instance) {
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectFbAnalytics(instance, fbAnalyticsProvider.get());
    injectAfAnalytics(instance, afAnalyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectStartOnlineGameBehavior(instance, startOnlineGameBehaviorProvider.get());
  }

  /**
   * Plain field write with no null check, so a null argument leaves fbAnalytics null.
   */
  public static void injectFbAnalytics(LessonStatisticActivity instance,
      FirebaseAnalytics fbAnalytics) {
    instance.fbAnalytics = fbAnalytics;
  }

  public static void injectAfAnalytics(LessonStatisticActivity instance,
      AppsFlyerLib afAnalytics) {
    instance.afAnalytics = afAnalytics;
  }

  public static void injectPresenter(LessonStatisticActivity instance,
      LessonStatisticsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDispatcher(LessonStatisticActivity instance,
      FirebaseJobDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  /**
   * The component passes the value from its cached provider, so repeated injections from one
   * component share one behaviour object.
   */
  public static void injectStartOnlineGameBehavior(LessonStatisticActivity instance,
      StartGameBehavior startOnlineGameBehavior) {
    instance.startOnlineGameBehavior = startOnlineGameBehavior;
  }
}
