/*
 * Fills the injectable fields of a GameProfileActivity from eleven providers. injectMembers calls
 * get() on each provider once per activity, in a fixed order, starting with the Settings field
 * that BaseActivity_MembersInjector sets. The static inject methods each assign one field, so
 * other injection code can set single fields without holding providers. The constructor and create
 * take their providers by position, and two pairs share a type, so the order of the arguments
 * decides which behavior reaches which field.
 */
package ru.fenranor.lingo.game_profile;

import android.support.v7.widget.LinearLayoutManager;

import com.appsflyer.AppsFlyerLib;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.game_profile.adapter.ActionsAdapter;
import ru.fenranor.lingo.game_profile.behaviors.GetProfileBehavior;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;

/**
 * Holds providers, not values. Every injectMembers call asks each provider again, and the provider
 * alone decides whether instances are shared between activities.
 */
public final class GameProfileActivity_MembersInjector implements MembersInjector<GameProfileActivity> {
  private final Provider<Settings> settingsProvider;

  /**
   * Has the same type as facebookBehaviorProvider. Only the argument position tells the two apart,
   * so swapping them still compiles but routes the Google flow to the Facebook field.
   */
  private final Provider<GetProfileBehavior> googleBehaviorProvider;

  private final Provider<GetProfileBehavior> facebookBehaviorProvider;

  private final Provider<FirebaseAnalytics> fbAnalyticsProvider;

  private final Provider<AppsFlyerLib> afAnalyticsProvider;

  private final Provider<GameProfilePresenter> presenterProvider;

  private final Provider<ActionsAdapter> actionsAdapterProvider;

  private final Provider<LinearLayoutManager> actionsLayoutManagerProvider;

  /**
   * Has the same type as startOfflineGameBehaviorProvider. The online and offline behaviors are
   * told apart only by their position in the constructor.
   */
  private final Provider<StartGameBehavior> startOnlineGameBehaviorProvider;

  private final Provider<StartGameBehavior> startOfflineGameBehaviorProvider;

  private final Provider<FirebaseJobDispatcher> dispatcherProvider;

  /**
   * The providers are stored as given, with no null check. A null provider only fails with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public GameProfileActivity_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<GetProfileBehavior> googleBehaviorProvider,
      Provider<GetProfileBehavior> facebookBehaviorProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider,
      Provider<AppsFlyerLib> afAnalyticsProvider,
      Provider<GameProfilePresenter> presenterProvider,
      Provider<ActionsAdapter> actionsAdapterProvider,
      Provider<LinearLayoutManager> actionsLayoutManagerProvider,
      Provider<StartGameBehavior> startOnlineGameBehaviorProvider,
      Provider<StartGameBehavior> startOfflineGameBehaviorProvider,
      Provider<FirebaseJobDispatcher> dispatcherProvider) {
    this.settingsProvider = settingsProvider;
    this.googleBehaviorProvider = googleBehaviorProvider;
    this.facebookBehaviorProvider = facebookBehaviorProvider;
    this.fbAnalyticsProvider = fbAnalyticsProvider;
    this.afAnalyticsProvider = afAnalyticsProvider;
    this.presenterProvider = presenterProvider;
    this.actionsAdapterProvider = actionsAdapterProvider;
    this.actionsLayoutManagerProvider = actionsLayoutManagerProvider;
    this.startOnlineGameBehaviorProvider = startOnlineGameBehaviorProvider;
    this.startOfflineGameBehaviorProvider = startOfflineGameBehaviorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Passes the eleven providers through in the same order as the constructor. A caller must keep
   * the google/facebook and online/offline pairs in this order.
   */
  public static MembersInjector<GameProfileActivity> create(
      Provider<Settings> settingsProvider,
      Provider<GetProfileBehavior> googleBehaviorProvider,
      Provider<GetProfileBehavior> facebookBehaviorProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider,
      Provider<AppsFlyerLib> afAnalyticsProvider,
      Provider<GameProfilePresenter> presenterProvider,
      Provider<ActionsAdapter> actionsAdapterProvider,
      Provider<LinearLayoutManager> actionsLayoutManagerProvider,
      Provider<StartGameBehavior> startOnlineGameBehaviorProvider,
      Provider<StartGameBehavior> startOfflineGameBehaviorProvider,
      Provider<FirebaseJobDispatcher> dispatcherProvider) {
    return new GameProfileActivity_MembersInjector(
        settingsProvider,
        googleBehaviorProvider,
        facebookBehaviorProvider,
        fbAnalyticsProvider,
        afAnalyticsProvider,
        presenterProvider,
        actionsAdapterProvider,
        actionsLayoutManagerProvider,
        startOnlineGameBehaviorProvider,
        startOfflineGameBehaviorProvider,
        dispatcherProvider);
  }

  @Override
  public void injectMembers(GameProfileActivity instance) {
    // The settings field belongs to the base activity, so its setter lives in
    // BaseActivity_MembersInjector rather than in this class.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    // The remaining fields are set in declaration order. If a provider's get() throws, the fields
    // after it stay unset.
    injectGoogleBehavior(instance, googleBehaviorProvider.get());
    injectFacebookBehavior(instance, facebookBehaviorProvider.get());
    injectFbAnalytics(instance, fbAnalyticsProvider.get());
    injectAfAnalytics(instance, afAnalyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectActionsAdapter(instance, actionsAdapterProvider.get());
    injectActionsLayoutManager(instance, actionsLayoutManagerProvider.get());
    injectStartOnlineGameBehavior(instance, startOnlineGameBehaviorProvider.get());
    injectStartOfflineGameBehavior(instance, startOfflineGameBehaviorProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  /**
   * The field is written directly, so it must be visible from this package. A null value is stored
   * as it is, with no check.
   */
  public static void injectGoogleBehavior(GameProfileActivity instance,
      GetProfileBehavior googleBehavior) {
    instance.googleBehavior = googleBehavior;
  }

  public static void injectFacebookBehavior(GameProfileActivity instance,
      GetProfileBehavior facebookBehavior) {
    instance.facebookBehavior = facebookBehavior;
  }

  public static void injectFbAnalytics(GameProfileActivity instance,
      FirebaseAnalytics fbAnalytics) {
    instance.fbAnalytics = fbAnalytics;
  }

  public static void injectAfAnalytics(GameProfileActivity instance,
      AppsFlyerLib afAnalytics) {
    instance.afAnalytics = afAnalytics;
  }

  public static void injectPresenter(GameProfileActivity instance,
      GameProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActionsAdapter(GameProfileActivity instance,
      ActionsAdapter actionsAdapter) {
    instance.actionsAdapter = actionsAdapter;
  }

  public static void injectActionsLayoutManager(GameProfileActivity instance,
      LinearLayoutManager actionsLayoutManager) {
    instance.actionsLayoutManager = actionsLayoutManager;
  }

  public static void injectStartOnlineGameBehavior(GameProfileActivity instance,
      StartGameBehavior startOnlineGameBehavior) {
    // Writes the online-game behavior. injectStartOfflineGameBehavior below writes a separate
    // field of the same type.
    instance.startOnlineGameBehavior = startOnlineGameBehavior;
  }

  public static void injectStartOfflineGameBehavior(GameProfileActivity instance,
      StartGameBehavior startOfflineGameBehavior) {
    instance.startOfflineGameBehavior = startOfflineGameBehavior;
  }

  public static void injectDispatcher(GameProfileActivity instance,
      FirebaseJobDispatcher dispatcher) {
    // This is the last field that injectMembers sets. After this the activity has every dependency
    // handled here.
    instance.dispatcher = dispatcher;
  }
}
