/*
 * Wires the object graph for the premium subscriptions screen and injects it into
 * PremiumSubscriptionsActivity. The Builder gathers a required PremiumSubscriptionsModule and
 * AppComponent plus optional source implementations. The constructor calls initialize once to link
 * every provider in dependency order. inject then takes the presenter and dispatcher from those
 * providers, and settings, Firebase analytics and AppsFlyer directly from AppComponent. Each
 * binding built in initialize, apart from the two AppComponent adapters, is wrapped in
 * DoubleCheck, so within one component the billing client, sources, use cases and presenter are
 * created once and shared.
 */
package ru.fenranor.lingo.premium_subscriptions.injection;

import android.app.Activity;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.clients.in_app.InAppClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.premium.PremiumInAppPurchaseSource;
import ru.fenranor.lingo.common.source.premium.PremiumInAppPurchaseSourceImpl;
import ru.fenranor.lingo.common.source.premium.PremiumInAppPurchaseSourceImpl_ProvideFactory;
import ru.fenranor.lingo.common.source.premium.PremiumInAppSource;
import ru.fenranor.lingo.common.source.premium.PremiumInAppSourceImpl;
import ru.fenranor.lingo.common.source.premium.PremiumInAppSourceImpl_ProvideFactory;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSource;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory;
import ru.fenranor.lingo.common.usecase.IsAuthorizedUseCase;
import ru.fenranor.lingo.common.usecase.IsAuthorizedUseCase_Factory;
import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase;
import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase_Factory;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity_MembersInjector;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsPresenter;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsPresenter_Factory;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsUseCase;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsUseCase_Factory;
import ru.fenranor.lingo.premium_subscriptions.source.PremiumProductInAppSource;
import ru.fenranor.lingo.premium_subscriptions.source.PremiumProductInAppSourceImpl;
import ru.fenranor.lingo.premium_subscriptions.source.PremiumProductInAppSourceImpl_ProvideFactory;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase_Factory;

public final class DaggerPremiumSubscriptionsComponent implements PremiumSubscriptionsComponent {
  /**
   * A single InAppClient shared by the product, purchase and in-app sources, so all three work
   * through the same billing client instance.
   */
  private Provider<InAppClient> provideBillingProcessorClientProvider;

  private Provider<PremiumProductInAppSource> premiumProductInAppSourceProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<PremiumInAppPurchaseSource> premiumInAppPurchaseSourceProvider;

  /**
   * Not cached: each get() asks AppComponent again and throws NullPointerException if it returns
   * null.
   */
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource>
      preferencesDictionaryLanguageSourceProvider;

  private Provider<DBClient> getDBClientProvider;

  private Provider<DBUserSource> provideDBUserSourceProvider;

  private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private Provider<IsAuthorizedUseCase> isAuthorizedUseCaseProvider;

  private Provider<PremiumLocalSource> provideControllerPurchaseSourceProvider;

  private Provider<PremiumSubscriptionsUseCase> premiumSubscriptionsUseCaseProvider;

  private Provider<PremiumInAppSource> premiumInAppSourceProvider;

  private Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider;

  private Provider<PremiumSubscriptionsPresenter> premiumSubscriptionsPresenterProvider;

  private Provider<FirebaseJobDispatcher> provideDispatcherProvider;

  /**
   * Kept after construction because inject reads settings, Firebase analytics and AppsFlyer from
   * it at injection time rather than through providers.
   */
  private final AppComponent appComponent;

  /**
   * appComponent is assigned before initialize runs. initialize itself reads the builder's field,
   * and both point at the same object.
   */
  private DaggerPremiumSubscriptionsComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the provider fields passed to it at the moment of
   * the call, so a provider must be assigned before any line that hands it on. For example, moving
   * the billing client assignment below the product source would give that factory null instead of
   * a provider.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the first value, so the module's billing client method runs once per
    // component.
    this.provideBillingProcessorClientProvider =
        DoubleCheck.provider(
            PremiumSubscriptionsModule_ProvideBillingProcessorClientFactory.create(
                builder.premiumSubscriptionsModule));

    this.premiumProductInAppSourceProvider =
        DoubleCheck.provider(
            PremiumProductInAppSourceImpl_ProvideFactory.create(
                builder.premiumProductInAppSourceImpl, provideBillingProcessorClientProvider));

    // The Activity binding is cached too, so the purchase source receives the one Activity the
    // module returns.
    this.provideActivityProvider =
        DoubleCheck.provider(
            PremiumSubscriptionsModule_ProvideActivityFactory.create(
                builder.premiumSubscriptionsModule));

    // The purchase source needs both the shared billing client and the Activity supplied by the
    // module.
    this.premiumInAppPurchaseSourceProvider =
        DoubleCheck.provider(
            PremiumInAppPurchaseSourceImpl_ProvideFactory.create(
                builder.premiumInAppPurchaseSourceImpl,
                provideBillingProcessorClientProvider,
                provideActivityProvider));

    // Reads through to AppComponent on every get(). The two preference-based sources below both
    // take this same provider.
    this.getPreferencesClientProvider =
        new AppComponentPreferencesClientProvider(builder.appComponent);

    this.providePreferencesUserSourceProvider =
        DoubleCheck.provider(
            PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(
                builder.preferencesUserSourceImpl, getPreferencesClientProvider));

    this.provideDBLanguagesSourceProvider =
        DoubleCheck.provider(
            DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(
                builder.dBLanguagesSourceImpl));

    // Depends on the preferences client and on the DB languages source, so both are wired above
    // it.
    this.preferencesDictionaryLanguageSourceProvider =
        DoubleCheck.provider(
            PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(
                builder.preferencesDictionaryLanguageSourceImpl,
                getPreferencesClientProvider,
                provideDBLanguagesSourceProvider));

    this.getDBClientProvider = new AppComponentDBClientProvider(builder.appComponent);

    this.provideDBUserSourceProvider =
        DoubleCheck.provider(
            DBUserSourceImpl_ProvideDBUserSourceFactory.create(
                builder.dBUserSourceImpl, getDBClientProvider));

    // GetDBUserUseCase combines the preferences user source, the dictionary language source and
    // the DB user source. The authorization check below is built on it.
    this.getDBUserUseCaseProvider =
        DoubleCheck.provider(
            GetDBUserUseCase_Factory.create(
                providePreferencesUserSourceProvider,
                preferencesDictionaryLanguageSourceProvider,
                provideDBUserSourceProvider));

    // Depends only on GetDBUserUseCase; the DB and preferences providers reach it through that use
    // case.
    this.isAuthorizedUseCaseProvider =
        DoubleCheck.provider(IsAuthorizedUseCase_Factory.create(getDBUserUseCaseProvider));

    this.provideControllerPurchaseSourceProvider =
        DoubleCheck.provider(
            PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory.create(
                builder.premiumLocalSourceImpl));

    // Joins the product and purchase sources with the authorization check and the local premium
    // source. The presenter takes this single cached instance.
    this.premiumSubscriptionsUseCaseProvider =
        DoubleCheck.provider(
            PremiumSubscriptionsUseCase_Factory.create(
                premiumProductInAppSourceProvider,
                premiumInAppPurchaseSourceProvider,
                isAuthorizedUseCaseProvider,
                provideControllerPurchaseSourceProvider));

    // The third consumer of the shared billing client, used here only by the end-connection use
    // case.
    this.premiumInAppSourceProvider =
        DoubleCheck.provider(
            PremiumInAppSourceImpl_ProvideFactory.create(
                builder.premiumInAppSourceImpl, provideBillingProcessorClientProvider));

    this.premiumEndConnectionUseCaseProvider =
        DoubleCheck.provider(PremiumEndConnectionUseCase_Factory.create(premiumInAppSourceProvider));

    // Cached, so repeated inject calls on this component give every activity the same presenter
    // instance.
    this.premiumSubscriptionsPresenterProvider =
        DoubleCheck.provider(
            PremiumSubscriptionsPresenter_Factory.create(
                premiumSubscriptionsUseCaseProvider, premiumEndConnectionUseCaseProvider));

    // The dispatcher comes from the module and is cached like the other module bindings.
    this.provideDispatcherProvider =
        DoubleCheck.provider(
            PremiumSubscriptionsModule_ProvideDispatcherFactory.create(
                builder.premiumSubscriptionsModule));
  }

  /**
   * Delegates to the private helper and drops its return value, since the activity is changed in
   * place.
   */
  @Override
  public void inject(PremiumSubscriptionsActivity activity) {
    injectPremiumSubscriptionsActivity(activity);
  }

  private PremiumSubscriptionsActivity injectPremiumSubscriptionsActivity(
      PremiumSubscriptionsActivity instance) {
    // Settings go in first through the base-activity injector. AppComponent values are fetched
    // fresh on each inject. A null from AppComponent throws NullPointerException with this message
    // instead of leaving a field null.
    BaseActivity_MembersInjector.injectSettings(
        instance,
        Preconditions.checkNotNull(
            appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    // Presenter and dispatcher come from cached providers, unlike the analytics and AppsFlyer
    // values, which are fetched from AppComponent on each call.
    PremiumSubscriptionsActivity_MembersInjector.injectPresenter(
        instance, premiumSubscriptionsPresenterProvider.get());
    PremiumSubscriptionsActivity_MembersInjector.injectFbAnalytics(
        instance,
        Preconditions.checkNotNull(
            appComponent.getFBAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    PremiumSubscriptionsActivity_MembersInjector.injectAfAnalytics(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAppsFlyer(), "Cannot return null from a non-@Nullable component method"));
    PremiumSubscriptionsActivity_MembersInjector.injectDispatcher(
        instance, provideDispatcherProvider.get());
    return instance;
  }

  /**
   * Collects the component's inputs. Each setter rejects null, and a setter may be called again to
   * replace an earlier value before build.
   */
  public static final class Builder {
    private PremiumSubscriptionsModule premiumSubscriptionsModule;

    private PremiumInAppPurchaseSourceImpl premiumInAppPurchaseSourceImpl;

    private PremiumInAppSourceImpl premiumInAppSourceImpl;

    private PremiumProductInAppSourceImpl premiumProductInAppSourceImpl;

    private PremiumLocalSourceImpl premiumLocalSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Required: build throws IllegalStateException if this was never set, because the billing
     * client, the Activity and the dispatcher all come from it.
     */
    public Builder premiumSubscriptionsModule(
        PremiumSubscriptionsModule premiumSubscriptionsModule) {
      this.premiumSubscriptionsModule = Preconditions.checkNotNull(premiumSubscriptionsModule);
      return this;
    }

    public Builder premiumInAppPurchaseSourceImpl(
        PremiumInAppPurchaseSourceImpl premiumInAppPurchaseSourceImpl) {
      this.premiumInAppPurchaseSourceImpl =
          Preconditions.checkNotNull(premiumInAppPurchaseSourceImpl);
      return this;
    }

    public Builder premiumInAppSourceImpl(PremiumInAppSourceImpl premiumInAppSourceImpl) {
      this.premiumInAppSourceImpl = Preconditions.checkNotNull(premiumInAppSourceImpl);
      return this;
    }

    public Builder premiumProductInAppSourceImpl(
        PremiumProductInAppSourceImpl premiumProductInAppSourceImpl) {
      this.premiumProductInAppSourceImpl =
          Preconditions.checkNotNull(premiumProductInAppSourceImpl);
      return this;
    }

    public Builder premiumLocalSourceImpl(PremiumLocalSourceImpl premiumLocalSourceImpl) {
      this.premiumLocalSourceImpl = Preconditions.checkNotNull(premiumLocalSourceImpl);
      return this;
    }

    public Builder preferencesUserSourceImpl(PreferencesUserSourceImpl preferencesUserSourceImpl) {
      this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl =
          Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder dBUserSourceImpl(DBUserSourceImpl dBUserSourceImpl) {
      this.dBUserSourceImpl = Preconditions.checkNotNull(dBUserSourceImpl);
      return this;
    }

    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Example: builder().premiumSubscriptionsModule(m).appComponent(c).build() succeeds and
     * creates each of the eight source implementations with its no-argument constructor. Leaving
     * out m or c throws IllegalStateException naming the missing class; if both are missing, the
     * module is reported because it is checked first. Defaults are written into the builder
     * itself, so calling build twice passes the same defaulted objects to both components.
     */
    public PremiumSubscriptionsComponent build() {
      if (premiumSubscriptionsModule == null) {
        throw new IllegalStateException(
            PremiumSubscriptionsModule.class.getCanonicalName() + " must be set");
      }
      // Each optional implementation falls back to a fresh default instance when it was not
      // supplied.
      if (premiumInAppPurchaseSourceImpl == null) {
        this.premiumInAppPurchaseSourceImpl = new PremiumInAppPurchaseSourceImpl();
      }
      if (premiumInAppSourceImpl == null) {
        this.premiumInAppSourceImpl = new PremiumInAppSourceImpl();
      }
      if (premiumProductInAppSourceImpl == null) {
        this.premiumProductInAppSourceImpl = new PremiumProductInAppSourceImpl();
      }
      if (premiumLocalSourceImpl == null) {
        this.premiumLocalSourceImpl = new PremiumLocalSourceImpl();
      }
      if (preferencesUserSourceImpl == null) {
        this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      // Checked after the defaults, so a missing AppComponent still leaves those defaults assigned
      // on this builder when the exception is thrown.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPremiumSubscriptionsComponent(this);
    }
  }

  /**
   * Adapts AppComponent.getPreferencesClient to a Provider so preference-based factories can
   * depend on it. Nothing is cached, so each get() calls AppComponent again.
   */
  private static class AppComponentPreferencesClientProvider
      implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    AppComponentPreferencesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      return Preconditions.checkNotNull(
          appComponent.getPreferencesClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same adapter pattern for the DB client, consumed by the DB user source.
   */
  private static class AppComponentDBClientProvider implements Provider<DBClient> {
    private final AppComponent appComponent;

    AppComponentDBClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DBClient get() {
      return Preconditions.checkNotNull(
          appComponent.getDBClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
