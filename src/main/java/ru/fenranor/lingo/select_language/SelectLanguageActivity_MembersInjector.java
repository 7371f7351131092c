/*
 * Fills the injectable fields of SelectLanguageActivity from six providers: the Settings field
 * declared in BaseActivity and five of the activity's own. injectMembers reads each provider once
 * per call and writes the values through the static setters, which a component can also call one
 * at a time without building this class.
 */
package ru.fenranor.lingo.select_language;

import android.support.v7.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.select_language.adapter.SelectLanguageAdapter;

public final class SelectLanguageActivity_MembersInjector implements MembersInjector<SelectLanguageActivity> {
  /**
   * Serves the base class's Settings field. It is written through BaseActivity_MembersInjector
   * because that field belongs to the parent class.
   */
  private final Provider<Settings> settingsProvider;

  private final Provider<FirebaseAnalytics> fbAnalyticsProvider;

  private final Provider<AppsFlyerLib> afAnalyticsProvider;

  private final Provider<SelectLanguagePresenter> presenterProvider;

  private final Provider<SelectLanguageAdapter> adapterProvider;

  private final Provider<RecyclerView.ItemDecoration> decorationProvider;

  /**
   * The constructor parameters follow the same order that injectMembers uses, and create keeps
   * that order.
   */
  public SelectLanguageActivity_MembersInjector(Provider<Settings> settingsProvider, Provider<FirebaseAnalytics> fbAnalyticsProvider, Provider<AppsFlyerLib> afAnalyticsProvider, Provider<SelectLanguagePresenter> presenterProvider, Provider<SelectLanguageAdapter> adapterProvider, Provider<RecyclerView.ItemDecoration> decorationProvider) {
    this.settingsProvider = settingsProvider;
    this.fbAnalyticsProvider = fbAnalyticsProvider;
    this.afAnalyticsProvider = afAnalyticsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.decorationProvider = decorationProvider;
  }

  public static MembersInjector<SelectLanguageActivity> create(Provider<Settings> settingsProvider, Provider<FirebaseAnalytics> fbAnalyticsProvider, Provider<AppsFlyerLib> afAnalyticsProvider, Provider<SelectLanguagePresenter> presenterProvider, Provider<SelectLanguageAdapter> adapterProvider, Provider<RecyclerView.ItemDecoration> decorationProvider) {
    return new SelectLanguageActivity_MembersInjector(settingsProvider, fbAnalyticsProvider, afAnalyticsProvider, presenterProvider, adapterProvider, decorationProvider);
  }

  @Override
  public void injectMembers(SelectLanguageActivity instance) {
    // The base class field is written first, then the subclass fields. Each get() here may create
    // a new object unless the provider passed in caches it.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectFbAnalytics(instance, fbAnalyticsProvider.get());
    injectAfAnalytics(instance, afAnalyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectDecoration(instance, decorationProvider.get());
  }

  /**
   * These static setters write package-private fields directly, so this class has to stay in the
   * activity's package.
   */
  public static void injectFbAnalytics(SelectLanguageActivity instance, FirebaseAnalytics fbAnalytics) {
    instance.fbAnalytics = fbAnalytics;
  }

  public static void injectAfAnalytics(SelectLanguageActivity instance, AppsFlyerLib afAnalytics) {
    instance.afAnalytics = afAnalytics;
  }

  public static void injectPresenter(SelectLanguageActivity instance, SelectLanguagePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(SelectLanguageActivity instance, SelectLanguageAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectDecoration(SelectLanguageActivity instance, RecyclerView.ItemDecoration decoration) {
    // The decoration is only stored here. onCreate is what adds it to the RecyclerView.
    instance.decoration = decoration;
  }
}
