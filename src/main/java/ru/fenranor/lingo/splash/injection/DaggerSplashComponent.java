/*
 * Wires up the object graph for the splash screen and fills a SplashScreenActivity's injected
 * members from it. A Builder collects the module objects and the application-level AppComponent,
 * creating default instances for any optional module left unset. The constructor then builds a
 * chain of providers in which each one is handed the providers it depends on, so nothing is
 * created until the first get(). inject() reads a few values straight from AppComponent and pulls
 * the presenter and the job dispatcher through that chain, which creates the whole use-case tree
 * on first use. Every provider wrapped in DoubleCheck keeps one instance for the life of this
 * component.
 */
package ru.fenranor.lingo.splash.injection;

import android.app.Application;
import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.REST.PremiumService;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.clients.in_app.InAppClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.premium.PremiumInAppSource;
import ru.fenranor.lingo.common.source.premium.PremiumInAppSourceImpl;
import ru.fenranor.lingo.common.source.premium.PremiumInAppSourceImpl_ProvideFactory;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSource;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory;
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSource;
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl;
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase;
import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase_Factory;
import ru.fenranor.lingo.common.usecase.PremiumUserUseCase;
import ru.fenranor.lingo.common.usecase.PremiumUserUseCase_Factory;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingPassedSource;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingPassedSourceImpl;
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingPassedSourceImpl_ProvideFactory;
import ru.fenranor.lingo.remind.source.PreferencesRemindSource;
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl;
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
import ru.fenranor.lingo.splash.SplashPresenter;
import ru.fenranor.lingo.splash.SplashPresenter_Factory;
import ru.fenranor.lingo.splash.SplashScreenActivity;
import ru.fenranor.lingo.splash.SplashScreenActivity_MembersInjector;
import ru.fenranor.lingo.splash.source.ApplyDBSource;
import ru.fenranor.lingo.splash.source.ApplyDBSourceImpl;
import ru.fenranor.lingo.splash.source.ApplyDBSourceImpl_ProvideApplyDBSourceFactory;
import ru.fenranor.lingo.splash.source.ClearImageCacheSource;
import ru.fenranor.lingo.splash.source.ClearImageCacheSourceGlideImpl;
import ru.fenranor.lingo.splash.source.ClearImageCacheSourceGlideImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.ControllerUserSource;
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl;
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl_ProvideControllerUserSourceFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.FirstRunSource;
import ru.fenranor.lingo.splash.source.FirstRunSourceImpl;
import ru.fenranor.lingo.splash.source.FirstRunSourceImpl_ProvideFirstRunSourceFactory;
import ru.fenranor.lingo.splash.source.InitDBSource;
import ru.fenranor.lingo.splash.source.InitDBSourceImpl;
import ru.fenranor.lingo.splash.source.InitDBSourceImpl_ProvideInitDBSourceFactory;
import ru.fenranor.lingo.splash.source.LessonConfigLocalSource;
import ru.fenranor.lingo.splash.source.LessonConfigLocalSourceImpl;
import ru.fenranor.lingo.splash.source.LessonConfigLocalSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.LessonConfigRemoteSource;
import ru.fenranor.lingo.splash.source.LessonConfigRemoteSourceMock;
import ru.fenranor.lingo.splash.source.LessonConfigRemoteSourceMock_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSource;
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSource;
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSourceImpl_ProvideUpdatedSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory;
import ru.fenranor.lingo.splash.source.SlidesCountSource;
import ru.fenranor.lingo.splash.source.SlidesCountSourceImpl;
import ru.fenranor.lingo.splash.source.SlidesCountSourceImpl_ProvideSlidesCountSourceFactory;
import ru.fenranor.lingo.splash.source.UnpackZipSource;
import ru.fenranor.lingo.splash.source.UnpackZipSourceImpl;
import ru.fenranor.lingo.splash.source.UnpackZipSourceImpl_ProvideUnpackZipSourceFactory;
import ru.fenranor.lingo.splash.source.UnpackZipStatusSource;
import ru.fenranor.lingo.splash.source.UnpackZipStatusSourceImpl;
import ru.fenranor.lingo.splash.source.UnpackZipStatusSourceImpl_ProvideUnpackZipSourceFactory;
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase;
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase_Factory;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase_Factory;
import ru.fenranor.lingo.splash.usecase.LessonConfigUseCase;
import ru.fenranor.lingo.splash.usecase.LessonConfigUseCase_Factory;
import ru.fenranor.lingo.splash.usecase.PremiumUseCase;
import ru.fenranor.lingo.splash.usecase.PremiumUseCase_Factory;
import ru.fenranor.lingo.splash.usecase.SplashUseCase;
import ru.fenranor.lingo.splash.usecase.SplashUseCase_Factory;
import ru.fenranor.lingo.splash.usecase.UpdateStatisticsUseCase;
import ru.fenranor.lingo.splash.usecase.UpdateStatisticsUseCase_Factory;

/**
 * Holds one lazily built graph per component instance; two components built from separate builders
 * share nothing except what AppComponent itself returns.
 */
public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Kept as a field because injectSplashScreenActivity asks it directly for the settings and
   * analytics objects rather than going through a provider.
   */
  private final AppComponent appComponent;

  /**
   * Each Provider field is assigned exactly once in initialize() and never reassigned;
   * DoubleCheck-wrapped ones return the same object on every get() for this component.
   */
  private Provider<ControllerLoginUseCase> controllerLoginUseCaseProvider;

  /**
   * Read only in injectSplashScreenActivity; the dispatcher is created on the first injection and
   * the same one is reused for later injections through this component.
   */
  private Provider<FirebaseJobDispatcher> provideDispatcherProvider;

  private Provider<SplashUseCase> splashUseCaseProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private Provider<LessonConfigUseCase> lessonConfigUseCaseProvider;

  private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private Provider<PremiumUseCase> premiumUseCaseProvider;

  private Provider<InAppClient> provideBillingProcessorClientProvider;

  private Provider<Context> provideContextProvider;

  private Provider<PremiumLocalSource> provideControllerPurchaseSourceProvider;

  private Provider<PremiumEndConnectionUseCase> premiumEndConnectionUseCaseProvider;

  /**
   * Supplies a plain String, so any other String binding added later would clash with it; it feeds
   * only SplashUseCase here.
   */
  private Provider<String> provideLanguageProvider;

  private Provider<UpdateStatisticsUseCase> updateStatisticsUseCaseProvider;

  private Provider<ControllerUserSource> provideControllerUserSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource>
      preferencesDictionaryLanguageSourceProvider;

  private Provider<PreferencesSyncTimeSource> providePreferencesSyncTimeSourceProvider;

  private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

  private Provider<ApplyDBSource> provideApplyDBSourceProvider;

  private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

  private Provider<PreferencesRemindSource> providePreferencesRemindSourceProvider;

  private Provider<FirstRunSource> provideFirstRunSourceProvider;

  private Provider<OnBoardingPassedSource> onBoardingPassedSourceProvider;

  private Provider<ClearImageCacheSource> clearImageCacheSourceProvider;

  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<UnpackZipSource> provideUnpackZipSourceProvider;

  private Provider<UnpackZipStatusSource> unpackZipStatusSourceProvider;

  private Provider<InitDBSource> provideInitDBSourceProvider;

  private Provider<SlidesCountSource> provideSlidesCountSourceProvider;

  private Provider<PreferencesUpdatedSource> provideUpdatedSourceProvider;

  private Provider<DBUserSource> provideDBUserSourceProvider;

  private Provider<PremiumRemoteSource> premiumRemoteSourceProvider;

  private Provider<PremiumInAppSource> premiumInAppSourceProvider;

  private Provider<PremiumUserUseCase> premiumUserUseCaseProvider;

  private Provider<LessonConfigLocalSource> lessonConfigLocalSourceProvider;

  private Provider<LessonConfigRemoteSource> lessonConfigRemoteSourceProvider;

  /**
   * The four providers from here down are not cached: each get() calls AppComponent again, so any
   * caching of those objects is up to AppComponent.
   */
  private Provider<PreferencesClient> preferencesClientProvider;

  private Provider<DBClient> dBClientProvider;

  private Provider<PremiumService> subscriptionsServiceProvider;

  private Provider<Application> applicationProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already replaced every
   * null optional module with a default and rejected a missing SplashModule or AppComponent.
   */
  private DaggerSplashComponent(
      SplashModule splashModuleParam,
      PremiumLocalSourceImpl premiumLocalSourceImplParam,
      PremiumRemoteSourceImpl premiumRemoteSourceImplParam,
      PremiumInAppSourceImpl premiumInAppSourceImplParam,
      ControllerUserSourceImpl controllerUserSourceImplParam,
      ApplyDBSourceImpl applyDBSourceImplParam,
      InitDBSourceImpl initDBSourceImplParam,
      DBLanguagesSourceImpl dBLanguagesSourceImplParam,
      DBUserSourceImpl dBUserSourceImplParam,
      PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImplParam,
      PreferencesUserSourceImpl preferencesUserSourceImplParam,
      PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
      PreferencesRemindSourceImpl preferencesRemindSourceImplParam,
      PreferencesUpdatedSourceImpl preferencesUpdatedSourceImplParam,
      UnpackZipSourceImpl unpackZipSourceImplParam,
      UnpackZipStatusSourceImpl unpackZipStatusSourceImplParam,
      SlidesCountSourceImpl slidesCountSourceImplParam,
      FirstRunSourceImpl firstRunSourceImplParam,
      OnBoardingPassedSourceImpl onBoardingPassedSourceImplParam,
      ClearImageCacheSourceGlideImpl clearImageCacheSourceGlideImplParam,
      LessonConfigLocalSourceImpl lessonConfigLocalSourceImplParam,
      LessonConfigRemoteSourceMock lessonConfigRemoteSourceMockParam,
      AppComponent appComponentParam) {
    // Must be assigned before any injection, since injectSplashScreenActivity dereferences it;
    // initialize() only uses the parameter copy.
    this.appComponent = appComponentParam;
    // Builds the providers eagerly, but none of them creates its object yet; objects are built on
    // the first get(), usually during inject().
    initialize(
        splashModuleParam,
        premiumLocalSourceImplParam,
        premiumRemoteSourceImplParam,
        premiumInAppSourceImplParam,
        controllerUserSourceImplParam,
        applyDBSourceImplParam,
        initDBSourceImplParam,
        dBLanguagesSourceImplParam,
        dBUserSourceImplParam,
        preferencesDictionaryLanguageSourceImplParam,
        preferencesSyncTimeSourceImplParam,
        preferencesUserSourceImplParam,
        preferencesUILanguageSourceImplParam,
        preferencesRemindSourceImplParam,
        preferencesUpdatedSourceImplParam,
        unpackZipSourceImplParam,
        unpackZipStatusSourceImplParam,
        slidesCountSourceImplParam,
        firstRunSourceImplParam,
        onBoardingPassedSourceImplParam,
        clearImageCacheSourceGlideImplParam,
        lessonConfigLocalSourceImplParam,
        lessonConfigRemoteSourceMockParam,
        appComponentParam);
  }

  /**
   * Entry point for callers; the returned Builder needs at least splashModule(...) and
   * appComponent(...) before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order of the assignments matters: each factory receives references to the provider fields it
   * depends on, so those fields must already be set when it is created. Moving, for example, the
   * lessonConfigUseCaseProvider assignment above preferencesDictionaryLanguageSourceProvider would
   * hand the factory a null field, and the failure would only show up later at get().
   */
  private void initialize(
      final SplashModule splashModuleParam,
      final PremiumLocalSourceImpl premiumLocalSourceImplParam,
      final PremiumRemoteSourceImpl premiumRemoteSourceImplParam,
      final PremiumInAppSourceImpl premiumInAppSourceImplParam,
      final ControllerUserSourceImpl controllerUserSourceImplParam,
      final ApplyDBSourceImpl applyDBSourceImplParam,
      final InitDBSourceImpl initDBSourceImplParam,
      final DBLanguagesSourceImpl dBLanguagesSourceImplParam,
      final DBUserSourceImpl dBUserSourceImplParam,
      final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      final PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImplParam,
      final PreferencesUserSourceImpl preferencesUserSourceImplParam,
      final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
      final PreferencesRemindSourceImpl preferencesRemindSourceImplParam,
      final PreferencesUpdatedSourceImpl preferencesUpdatedSourceImplParam,
      final UnpackZipSourceImpl unpackZipSourceImplParam,
      final UnpackZipStatusSourceImpl unpackZipStatusSourceImplParam,
      final SlidesCountSourceImpl slidesCountSourceImplParam,
      final FirstRunSourceImpl firstRunSourceImplParam,
      final OnBoardingPassedSourceImpl onBoardingPassedSourceImplParam,
      final ClearImageCacheSourceGlideImpl clearImageCacheSourceGlideImplParam,
      final LessonConfigLocalSourceImpl lessonConfigLocalSourceImplParam,
      final LessonConfigRemoteSourceMock lessonConfigRemoteSourceMockParam,
      final AppComponent appComponentParam) {

    // Needed first because many preference-backed sources below take it as a dependency.
    this.preferencesClientProvider = new PreferencesClientProvider(appComponentParam);

    // Created early because both the dictionary-language source and the UI-language source depend
    // on it and, through DoubleCheck, share the same instance.
    this.provideDBLanguagesSourceProvider =
        DoubleCheck.provider(
            DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImplParam));

    // One cached instance is shared by LessonConfigUseCase, GetDBUserUseCase,
    // ControllerLoginUseCase and SplashUseCase, so state it holds is seen by all of them.
    this.preferencesDictionaryLanguageSourceProvider =
        DoubleCheck.provider(
            PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(
                preferencesDictionaryLanguageSourceImplParam,
                preferencesClientProvider,
                provideDBLanguagesSourceProvider));

    // Pass-through to AppComponent, used by the lesson-config local source and the DB user source.
    this.dBClientProvider = new DBClientProvider(appComponentParam);

    // Combines the module object with the DB client provider; the client is fetched only when this
    // source is first requested.
    this.lessonConfigLocalSourceProvider =
        DoubleCheck.provider(
            LessonConfigLocalSourceImpl_ProvideFactory.create(
                lessonConfigLocalSourceImplParam, dBClientProvider));

    // Takes only its module object and no other dependency from this graph.
    this.lessonConfigRemoteSourceProvider =
        DoubleCheck.provider(
            LessonConfigRemoteSourceMock_ProvideFactory.create(lessonConfigRemoteSourceMockParam));

    // Depends on three providers defined just above, which is why it cannot move earlier in this
    // method.
    this.lessonConfigUseCaseProvider =
        DoubleCheck.provider(
            LessonConfigUseCase_Factory.create(
                preferencesDictionaryLanguageSourceProvider,
                lessonConfigLocalSourceProvider,
                lessonConfigRemoteSourceProvider));

    // Shared by GetDBUserUseCase, ControllerLoginUseCase and SplashUseCase; all three receive the
    // same cached instance.
    this.providePreferencesUserSourceProvider =
        DoubleCheck.provider(
            PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(
                preferencesUserSourceImplParam, preferencesClientProvider));

    // Uses the same pass-through DB client provider as the lesson-config local source.
    this.provideDBUserSourceProvider =
        DoubleCheck.provider(
            DBUserSourceImpl_ProvideDBUserSourceFactory.create(dBUserSourceImplParam, dBClientProvider));

    // Its single cached instance is reused by PremiumUserUseCase and ControllerLoginUseCase rather
    // than each building its own.
    this.getDBUserUseCaseProvider =
        DoubleCheck.provider(
            GetDBUserUseCase_Factory.create(
                providePreferencesUserSourceProvider,
                preferencesDictionaryLanguageSourceProvider,
                provideDBUserSourceProvider));

    // Created after getDBUserUseCaseProvider because it is constructed with that provider.
    this.premiumUserUseCaseProvider =
        DoubleCheck.provider(PremiumUserUseCase_Factory.create(getDBUserUseCaseProvider));

    // Pass-through to AppComponent.getSubscriptionsService(); not cached here, but only read once,
    // by the DoubleCheck-wrapped remote source below.
    this.subscriptionsServiceProvider = new SubscriptionsServiceProvider(appComponentParam);

    // Shared by ControllerLoginUseCase and PremiumUseCase, so both talk through the same remote
    // source object.
    this.premiumRemoteSourceProvider =
        DoubleCheck.provider(
            PremiumRemoteSourceImpl_ProvideFactory.create(
                premiumRemoteSourceImplParam, subscriptionsServiceProvider));

    // The same cached local purchase source goes to ControllerLoginUseCase and PremiumUseCase.
    this.provideControllerPurchaseSourceProvider =
        DoubleCheck.provider(
            PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory.create(premiumLocalSourceImplParam));

    this.providePreferencesSyncTimeSourceProvider =
        DoubleCheck.provider(
            PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory.create(
                preferencesSyncTimeSourceImplParam, preferencesClientProvider));

    // Shared by ControllerLoginUseCase and UpdateStatisticsUseCase.
    this.provideControllerUserSourceProvider =
        DoubleCheck.provider(
            ControllerUserSourceImpl_ProvideControllerUserSourceFactory.create(controllerUserSourceImplParam));

    this.provideApplyDBSourceProvider =
        DoubleCheck.provider(ApplyDBSourceImpl_ProvideApplyDBSourceFactory.create(applyDBSourceImplParam));

    // Has the widest set of dependencies among the use cases built so far; every provider passed
    // here must be assigned above this point.
    this.controllerLoginUseCaseProvider =
        DoubleCheck.provider(
            ControllerLoginUseCase_Factory.create(
                getDBUserUseCaseProvider,
                premiumUserUseCaseProvider,
                premiumRemoteSourceProvider,
                provideControllerPurchaseSourceProvider,
                providePreferencesUserSourceProvider,
                providePreferencesSyncTimeSourceProvider,
                preferencesDictionaryLanguageSourceProvider,
                provideControllerUserSourceProvider,
                provideApplyDBSourceProvider));

    // Built from SplashModule, which build() requires to be non-null, so this factory always
    // receives a module instance.
    this.provideBillingProcessorClientProvider =
        DoubleCheck.provider(SplashModule_ProvideBillingProcessorClientFactory.create(splashModuleParam));

    // Wraps the billing client provider; since both are cached, PremiumUseCase and
    // PremiumEndConnectionUseCase end up using one in-app source and one billing client.
    this.premiumInAppSourceProvider =
        DoubleCheck.provider(
            PremiumInAppSourceImpl_ProvideFactory.create(
                premiumInAppSourceImplParam, provideBillingProcessorClientProvider));

    // Uses the same premiumUserUseCaseProvider as ControllerLoginUseCase, so both work from one
    // PremiumUserUseCase instance.
    this.premiumUseCaseProvider =
        DoubleCheck.provider(
            PremiumUseCase_Factory.create(
                premiumUserUseCaseProvider,
                premiumRemoteSourceProvider,
                premiumInAppSourceProvider,
                provideControllerPurchaseSourceProvider));

    // Takes only the controller user source, the same cached instance ControllerLoginUseCase
    // receives.
    this.updateStatisticsUseCaseProvider =
        DoubleCheck.provider(UpdateStatisticsUseCase_Factory.create(provideControllerUserSourceProvider));

    this.provideFirstRunSourceProvider =
        DoubleCheck.provider(
            FirstRunSourceImpl_ProvideFirstRunSourceFactory.create(
                firstRunSourceImplParam, preferencesClientProvider));

    this.provideSlidesCountSourceProvider =
        DoubleCheck.provider(
            SlidesCountSourceImpl_ProvideSlidesCountSourceFactory.create(slidesCountSourceImplParam));

    this.provideUpdatedSourceProvider =
        DoubleCheck.provider(
            PreferencesUpdatedSourceImpl_ProvideUpdatedSourceFactory.create(
                preferencesUpdatedSourceImplParam, preferencesClientProvider));

    // Context comes from SplashModule, not from AppComponent; the unzip, DB-init and image-cache
    // sources all share this one cached Context.
    this.provideContextProvider =
        DoubleCheck.provider(SplashModule_ProvideContextFactory.create(splashModuleParam));

    // Must follow provideContextProvider, which it receives as a dependency.
    this.provideUnpackZipSourceProvider =
        DoubleCheck.provider(
            UnpackZipSourceImpl_ProvideUnpackZipSourceFactory.create(
                unpackZipSourceImplParam, provideContextProvider));

    this.unpackZipStatusSourceProvider =
        DoubleCheck.provider(
            UnpackZipStatusSourceImpl_ProvideUnpackZipSourceFactory.create(
                unpackZipStatusSourceImplParam, preferencesClientProvider));

    // Also depends on the SplashModule context, so it shares the same Context object as the unzip
    // source.
    this.provideInitDBSourceProvider =
        DoubleCheck.provider(
            InitDBSourceImpl_ProvideInitDBSourceFactory.create(initDBSourceImplParam, provideContextProvider));

    this.providePreferencesUILanguageSourceProvider =
        DoubleCheck.provider(
            PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(
                preferencesUILanguageSourceImplParam,
                preferencesClientProvider,
                provideDBLanguagesSourceProvider));

    this.providePreferencesRemindSourceProvider =
        DoubleCheck.provider(
            PreferencesRemindSourceImpl_ProvidePreferencesRemindSourceFactory.create(
                preferencesRemindSourceImplParam, preferencesClientProvider));

    this.onBoardingPassedSourceProvider =
        DoubleCheck.provider(
            OnBoardingPassedSourceImpl_ProvideFactory.create(
                onBoardingPassedSourceImplParam, preferencesClientProvider));

    // Pass-through to AppComponent.getApplication(); each get() calls AppComponent again.
    this.applicationProvider = new ApplicationProvider(appComponentParam);

    // Receives both the Application and the SplashModule Context, each through its own provider.
    this.clearImageCacheSourceProvider =
        DoubleCheck.provider(
            ClearImageCacheSourceGlideImpl_ProvideFactory.create(
                clearImageCacheSourceGlideImplParam, applicationProvider, provideContextProvider));

    // Cached String from SplashModule; the module method runs at most once per component.
    this.provideLanguageProvider =
        DoubleCheck.provider(SplashModule_ProvideLanguageFactory.create(splashModuleParam));

    // Depends on most providers assigned above, so it must stay near the end of this method. On
    // first get() it builds its whole tree: for example LessonConfigUseCase,
    // ControllerLoginUseCase and PremiumUseCase, and through them the sources each of those needs.
    this.splashUseCaseProvider =
        DoubleCheck.provider(
            SplashUseCase_Factory.create(
                lessonConfigUseCaseProvider,
                controllerLoginUseCaseProvider,
                premiumUseCaseProvider,
                updateStatisticsUseCaseProvider,
                provideFirstRunSourceProvider,
                provideSlidesCountSourceProvider,
                provideUpdatedSourceProvider,
                providePreferencesUserSourceProvider,
                provideUnpackZipSourceProvider,
                unpackZipStatusSourceProvider,
                provideInitDBSourceProvider,
                provideDBLanguagesSourceProvider,
                providePreferencesUILanguageSourceProvider,
                preferencesDictionaryLanguageSourceProvider,
                providePreferencesRemindSourceProvider,
                onBoardingPassedSourceProvider,
                clearImageCacheSourceProvider,
                provideLanguageProvider));

    // Shares premiumInAppSourceProvider with PremiumUseCase, so ending the connection acts on the
    // same in-app source the splash flow used.
    this.premiumEndConnectionUseCaseProvider =
        DoubleCheck.provider(PremiumEndConnectionUseCase_Factory.create(premiumInAppSourceProvider));

    // Cached, so repeated inject() calls on one component hand every activity the same presenter
    // object.
    this.splashPresenterProvider =
        DoubleCheck.provider(
            SplashPresenter_Factory.create(splashUseCaseProvider, premiumEndConnectionUseCaseProvider));

    // Independent of the use-case chain; it only needs SplashModule.
    this.provideDispatcherProvider =
        DoubleCheck.provider(SplashModule_ProvideDispatcherFactory.create(splashModuleParam));
  }

  /**
   * Public injection point declared by SplashComponent; it discards the instance returned by the
   * helper.
   */
  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    injectSplashScreenActivity(splashScreenActivity);
  }

  /**
   * Fills members in a fixed order: the base-activity settings first, then the two analytics
   * objects, then the presenter and dispatcher. If AppComponent returns null for any of the first
   * three, checkNotNull throws a NullPointerException and the later members are left unset.
   */
  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    // Settings is injected through the BaseActivity injector because it is a member declared for
    // that base class, not for SplashScreenActivity.
    BaseActivity_MembersInjector.injectSettings(
        instance,
        Preconditions.checkNotNull(
            appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    // Read directly from AppComponent on every call, so its caching depends entirely on
    // AppComponent.
    SplashScreenActivity_MembersInjector.injectFbAnalytics(
        instance,
        Preconditions.checkNotNull(
            appComponent.getFBAnalytics(),
            "Cannot return null from a non-@Nullable component method"));
    SplashScreenActivity_MembersInjector.injectAfAnalytics(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAppsFlyer(),
            "Cannot return null from a non-@Nullable component method"));
    // The first call builds the presenter along with its SplashUseCase tree; later calls on the
    // same component return the cached presenter.
    SplashScreenActivity_MembersInjector.injectPresenter(instance, splashPresenterProvider.get());
    // Cached like the presenter, so every activity injected through this component gets the same
    // dispatcher.
    SplashScreenActivity_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
    // Returning the instance allows chaining, though inject() ignores the return value.
    return instance;
  }

  /**
   * Collects module objects before build(). Setters reject null with a NullPointerException, a
   * later call to the same setter overwrites the earlier value, and unset optional modules are
   * filled in by build().
   */
  public static final class Builder {
    /**
     * Required: build() fails if this is still null.
     */
    private SplashModule splashModule;

    private PremiumLocalSourceImpl premiumLocalSourceImpl;

    private PremiumRemoteSourceImpl premiumRemoteSourceImpl;

    private PremiumInAppSourceImpl premiumInAppSourceImpl;

    private ControllerUserSourceImpl controllerUserSourceImpl;

    private ApplyDBSourceImpl applyDBSourceImpl;

    private InitDBSourceImpl initDBSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesRemindSourceImpl preferencesRemindSourceImpl;

    private PreferencesUpdatedSourceImpl preferencesUpdatedSourceImpl;

    private UnpackZipSourceImpl unpackZipSourceImpl;

    private UnpackZipStatusSourceImpl unpackZipStatusSourceImpl;

    private SlidesCountSourceImpl slidesCountSourceImpl;

    private FirstRunSourceImpl firstRunSourceImpl;

    private OnBoardingPassedSourceImpl onBoardingPassedSourceImpl;

    private ClearImageCacheSourceGlideImpl clearImageCacheSourceGlideImpl;

    private LessonConfigLocalSourceImpl lessonConfigLocalSourceImpl;

    private LessonConfigRemoteSourceMock lessonConfigRemoteSourceMock;

    /**
     * Required alongside splashModule; build() checks it after filling in the optional modules.
     */
    private AppComponent appComponent;

    /**
     * Private so a Builder can only be obtained through DaggerSplashComponent.builder().
     */
    private Builder() {}

    /**
     * Returns this so calls can be chained, for example
     * builder().splashModule(m).appComponent(c).build().
     */
    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    /**
     * Optional: when left unset, build() creates a PremiumLocalSourceImpl with its no-argument
     * constructor. The other optional setters that follow work the same way.
     */
    public Builder premiumLocalSourceImpl(PremiumLocalSourceImpl premiumLocalSourceImpl) {
      this.premiumLocalSourceImpl = Preconditions.checkNotNull(premiumLocalSourceImpl);
      return this;
    }

    public Builder premiumRemoteSourceImpl(PremiumRemoteSourceImpl premiumRemoteSourceImpl) {
      this.premiumRemoteSourceImpl = Preconditions.checkNotNull(premiumRemoteSourceImpl);
      return this;
    }

    public Builder premiumInAppSourceImpl(PremiumInAppSourceImpl premiumInAppSourceImpl) {
      this.premiumInAppSourceImpl = Preconditions.checkNotNull(premiumInAppSourceImpl);
      return this;
    }

    public Builder controllerUserSourceImpl(
        ControllerUserSourceImpl controllerUserSourceImpl) {
      this.controllerUserSourceImpl = Preconditions.checkNotNull(controllerUserSourceImpl);
      return this;
    }

    public Builder applyDBSourceImpl(ApplyDBSourceImpl applyDBSourceImpl) {
      this.applyDBSourceImpl = Preconditions.checkNotNull(applyDBSourceImpl);
      return this;
    }

    public Builder initDBSourceImpl(InitDBSourceImpl initDBSourceImpl) {
      this.initDBSourceImpl = Preconditions.checkNotNull(initDBSourceImpl);
      return this;
    }

    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    public Builder dBUserSourceImpl(DBUserSourceImpl dBUserSourceImpl) {
      this.dBUserSourceImpl = Preconditions.checkNotNull(dBUserSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl =
          Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder preferencesSyncTimeSourceImpl(
        PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImpl) {
      this.preferencesSyncTimeSourceImpl = Preconditions.checkNotNull(preferencesSyncTimeSourceImpl);
      return this;
    }

    public Builder preferencesUserSourceImpl(
        PreferencesUserSourceImpl preferencesUserSourceImpl) {
      this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
      return this;
    }

    @java.lang.Deprecated
    public Builder preferencesSocialNetworkSourceImpl(PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImpl) {
      Preconditions.checkNotNull(preferencesSocialNetworkSourceImpl);
      return this;
    }

    public Builder preferencesUILanguageSourceImpl(
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl =
          Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

    public Builder preferencesRemindSourceImpl(
        PreferencesRemindSourceImpl preferencesRemindSourceImpl) {
      this.preferencesRemindSourceImpl = Preconditions.checkNotNull(preferencesRemindSourceImpl);
      return this;
    }

    public Builder preferencesUpdatedSourceImpl(
        PreferencesUpdatedSourceImpl preferencesUpdatedSourceImpl) {
      this.preferencesUpdatedSourceImpl = Preconditions.checkNotNull(preferencesUpdatedSourceImpl);
      return this;
    }

    public Builder unpackZipSourceImpl(UnpackZipSourceImpl unpackZipSourceImpl) {
      this.unpackZipSourceImpl = Preconditions.checkNotNull(unpackZipSourceImpl);
      return this;
    }

    public Builder unpackZipStatusSourceImpl(
        UnpackZipStatusSourceImpl unpackZipStatusSourceImpl) {
      this.unpackZipStatusSourceImpl = Preconditions.checkNotNull(unpackZipStatusSourceImpl);
      return this;
    }

    public Builder slidesCountSourceImpl(SlidesCountSourceImpl slidesCountSourceImpl) {
      this.slidesCountSourceImpl = Preconditions.checkNotNull(slidesCountSourceImpl);
      return this;
    }

    public Builder firstRunSourceImpl(FirstRunSourceImpl firstRunSourceImpl) {
      this.firstRunSourceImpl = Preconditions.checkNotNull(firstRunSourceImpl);
      return this;
    }

    public Builder onBoardingPassedSourceImpl(
        OnBoardingPassedSourceImpl onBoardingPassedSourceImpl) {
      this.onBoardingPassedSourceImpl = Preconditions.checkNotNull(onBoardingPassedSourceImpl);
      return this;
    }

    public Builder clearImageCacheSourceGlideImpl(
        ClearImageCacheSourceGlideImpl clearImageCacheSourceGlideImpl) {
      this.clearImageCacheSourceGlideImpl =
          Preconditions.checkNotNull(clearImageCacheSourceGlideImpl);
      return this;
    }

    public Builder lessonConfigLocalSourceImpl(
        LessonConfigLocalSourceImpl lessonConfigLocalSourceImpl) {
      this.lessonConfigLocalSourceImpl = Preconditions.checkNotNull(lessonConfigLocalSourceImpl);
      return this;
    }

    public Builder lessonConfigRemoteSourceMock(
        LessonConfigRemoteSourceMock lessonConfigRemoteSourceMock) {
      this.lessonConfigRemoteSourceMock =
          Preconditions.checkNotNull(lessonConfigRemoteSourceMock);
      return this;
    }

    /**
     * Required: AppComponent supplies the settings, analytics objects and the four pass-through
     * dependencies used in this component.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Validates the two required inputs, creates any missing optional modules, then constructs the
     * component. Defaults are written back into the builder's fields, so calling build() twice on
     * one Builder gives two components that share the same default module objects, while each
     * component keeps its own cached providers.
     */
    public SplashComponent build() {
      // Throws an IllegalStateException if splashModule(...) was never called, before any default
      // object is created.
      Preconditions.checkBuilderRequirement(splashModule, SplashModule.class);
      // Each null check below creates a default only when the caller did not supply its own
      // instance, so a supplied module always takes precedence.
      if (premiumLocalSourceImpl == null) {
        this.premiumLocalSourceImpl = new PremiumLocalSourceImpl();
      }
      if (premiumRemoteSourceImpl == null) {
        this.premiumRemoteSourceImpl = new PremiumRemoteSourceImpl();
      }
      if (premiumInAppSourceImpl == null) {
        this.premiumInAppSourceImpl = new PremiumInAppSourceImpl();
      }
      if (controllerUserSourceImpl == null) {
        this.controllerUserSourceImpl = new ControllerUserSourceImpl();
      }
      if (applyDBSourceImpl == null) {
        this.applyDBSourceImpl = new ApplyDBSourceImpl();
      }
      if (initDBSourceImpl == null) {
        this.initDBSourceImpl = new InitDBSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (preferencesSyncTimeSourceImpl == null) {
        this.preferencesSyncTimeSourceImpl = new PreferencesSyncTimeSourceImpl();
      }
      if (preferencesUserSourceImpl == null) {
        this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
      }
      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
      }
      if (preferencesRemindSourceImpl == null) {
        this.preferencesRemindSourceImpl = new PreferencesRemindSourceImpl();
      }
      if (preferencesUpdatedSourceImpl == null) {
        this.preferencesUpdatedSourceImpl = new PreferencesUpdatedSourceImpl();
      }
      if (unpackZipSourceImpl == null) {
        this.unpackZipSourceImpl = new UnpackZipSourceImpl();
      }
      if (unpackZipStatusSourceImpl == null) {
        this.unpackZipStatusSourceImpl = new UnpackZipStatusSourceImpl();
      }
      if (slidesCountSourceImpl == null) {
        this.slidesCountSourceImpl = new SlidesCountSourceImpl();
      }
      if (firstRunSourceImpl == null) {
        this.firstRunSourceImpl = new FirstRunSourceImpl();
      }
      if (onBoardingPassedSourceImpl == null) {
        this.onBoardingPassedSourceImpl = new OnBoardingPassedSourceImpl();
      }
      if (clearImageCacheSourceGlideImpl == null) {
        this.clearImageCacheSourceGlideImpl = new ClearImageCacheSourceGlideImpl();
      }
      if (lessonConfigLocalSourceImpl == null) {
        this.lessonConfigLocalSourceImpl = new LessonConfigLocalSourceImpl();
      }
      if (lessonConfigRemoteSourceMock == null) {
        this.lessonConfigRemoteSourceMock = new LessonConfigRemoteSourceMock();
      }
      // Checked after the defaults are filled in, so a missing AppComponent still fails the build,
      // but only once the optional defaults have been stored in the builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Arguments must stay in the same order as the constructor's parameters; several share no
      // type, but any reordering of same-kind parameters would be caught only by the compiler's
      // type check.
      return new DaggerSplashComponent(
          splashModule,
          premiumLocalSourceImpl,
          premiumRemoteSourceImpl,
          premiumInAppSourceImpl,
          controllerUserSourceImpl,
          applyDBSourceImpl,
          initDBSourceImpl,
          dBLanguagesSourceImpl,
          dBUserSourceImpl,
          preferencesDictionaryLanguageSourceImpl,
          preferencesSyncTimeSourceImpl,
          preferencesUserSourceImpl,
          preferencesUILanguageSourceImpl,
          preferencesRemindSourceImpl,
          preferencesUpdatedSourceImpl,
          unpackZipSourceImpl,
          unpackZipStatusSourceImpl,
          slidesCountSourceImpl,
          firstRunSourceImpl,
          onBoardingPassedSourceImpl,
          clearImageCacheSourceGlideImpl,
          lessonConfigLocalSourceImpl,
          lessonConfigRemoteSourceMock,
          appComponent);
    }
  }

  /**
   * Adapts AppComponent.getPreferencesClient() to a Provider so preference-backed factories can
   * depend on it like any other provider.
   */
  private static class PreferencesClientProvider implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    PreferencesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Called again on every get() with no caching here; throws a NullPointerException if
     * AppComponent returns null.
     */
    @Override
    public PreferencesClient get() {
      return Preconditions.checkNotNull(
          appComponent.getPreferencesClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.getDBClient() to a Provider; the DB-backed sources above read it only once
   * each, since they are cached.
   */
  private static class DBClientProvider implements Provider<DBClient> {
    private final AppComponent appComponent;

    DBClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DBClient get() {
      return Preconditions.checkNotNull(
          appComponent.getDBClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.getApplication() to a Provider for the image-cache source, which also
   * receives the SplashModule Context separately.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.getApplication(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.getSubscriptionsService() to the PremiumService type used by the premium
   * remote source; get() rejects a null result the same way as the other adapters.
   */
  private static class SubscriptionsServiceProvider implements Provider<PremiumService> {
    private final AppComponent appComponent;

    SubscriptionsServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PremiumService get() {
      return Preconditions.checkNotNull(
          appComponent.getSubscriptionsService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
