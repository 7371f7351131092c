/*
 * Builds the object graph that the sign-in screen needs and injects parts of it into a
 * SignInActivity. Builder collects the modules and source objects, fills any missing source with a
 * fresh no-argument instance, and requires SignInModule and AppComponent. build() passes
 * everything to the private constructor, which calls initialize() to wire one Provider per
 * binding. Most providers are wrapped in DoubleCheck, so each binding is created once, on first
 * get(), and then shared by every dependent within this component; values bridged from
 * AppComponent are fetched again on every get(). inject() then pulls the settings, the presenter
 * and the two sign-in behaviors into the activity.
 */
package ru.fenranor.lingo.sign_in.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.REST.LoginService;
import ru.fenranor.lingo.common.clients.REST.PremiumService;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSource;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory;
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSource;
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl;
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.common.usecase.PremiumUserUseCase;
import ru.fenranor.lingo.common.usecase.PremiumUserUseCase_Factory;
import ru.fenranor.lingo.sign_in.SignInActivity;
import ru.fenranor.lingo.sign_in.SignInActivity_MembersInjector;
import ru.fenranor.lingo.sign_in.SignInPresenter;
import ru.fenranor.lingo.sign_in.SignInPresenter_Factory;
import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;
import ru.fenranor.lingo.sign_in.source.CreateSocialNetworkUserSource;
import ru.fenranor.lingo.sign_in.source.CreateSocialNetworkUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.CreateSocialNetworkUserSourceImpl_ProvideCreateSocialNetworkUserSourceFactory;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
import ru.fenranor.lingo.sign_in.source.KeySource;
import ru.fenranor.lingo.sign_in.source.KeySourceImpl;
import ru.fenranor.lingo.sign_in.source.KeySourceImpl_ProvideKeySourceFactory;
import ru.fenranor.lingo.sign_in.source.LoginEMailUserSource;
import ru.fenranor.lingo.sign_in.source.LoginEMailUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.LoginEMailUserSourceImpl_ProvideLoginEMailUserSourceFactory;
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSource;
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSourceImpl_ProvideLoginSocialNetworkUserSourceFactory;
import ru.fenranor.lingo.sign_in.source.RestorePasswordSource;
import ru.fenranor.lingo.sign_in.source.RestorePasswordSourceImpl;
import ru.fenranor.lingo.sign_in.source.RestorePasswordSourceImpl_ProvideRestorePasswordSourceFactory;
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSource;
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSourceImpl;
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSourceImpl_ProvideUserEMailSocialSourceFactory;
import ru.fenranor.lingo.sign_in.usecase.EMailSignInUseCase;
import ru.fenranor.lingo.sign_in.usecase.EMailSignInUseCase_Factory;
import ru.fenranor.lingo.sign_in.usecase.OnCreateUserSuccessUseCase;
import ru.fenranor.lingo.sign_in.usecase.OnCreateUserSuccessUseCase_Factory;
import ru.fenranor.lingo.sign_in.usecase.OnLoginUserSuccessUseCase;
import ru.fenranor.lingo.sign_in.usecase.OnLoginUserSuccessUseCase_Factory;
import ru.fenranor.lingo.sign_in.usecase.RestorePasswordUseCase;
import ru.fenranor.lingo.sign_in.usecase.RestorePasswordUseCase_Factory;
import ru.fenranor.lingo.sign_in.usecase.SocialSignInUseCase;
import ru.fenranor.lingo.sign_in.usecase.SocialSignInUseCase_Factory;
import ru.fenranor.lingo.splash.source.ApplyDBSource;
import ru.fenranor.lingo.splash.source.ApplyDBSourceImpl;
import ru.fenranor.lingo.splash.source.ApplyDBSourceImpl_ProvideApplyDBSourceFactory;
import ru.fenranor.lingo.splash.source.ControllerUserSource;
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl;
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl_ProvideControllerUserSourceFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSource;
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSourceImpl_ProvidePreferencesSocialNetworkSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSource;
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory;
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase;
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase_Factory;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase_Factory;

/**
 * Implements SignInComponent and can only be created through Builder.build(), since the
 * constructor is private. The cached providers live in fields of this object, so two separately
 * built components hold separate presenters, use cases and sources, while one component used for
 * several activities hands them the same objects.
 */
public final class DaggerSignInComponent implements SignInComponent {
  /**
   * Bridge to AppComponent.getLoginService() with no caching, so each get() asks AppComponent
   * again. Four sources take it: social create, social login, e-mail login and password restore.
   */
  private Provider<LoginService> getLoginServiceProvider;

  /**
   * Bridge to AppComponent.getPreferencesClient(), read anew on each get(); all five
   * Preferences*Source bindings take it as an input.
   */
  private Provider<PreferencesClient> getPreferencesClientProvider;

  /**
   * Cached; one DBUserSource is shared by GetDBUserUseCase, OnLoginUserSuccessUseCase and
   * OnCreateUserSuccessUseCase.
   */
  private Provider<DBUserSource> provideDBUserSourceProvider;

  private Provider<CreateSocialNetworkUserSource> provideCreateSocialNetworkUserSourceProvider;

  private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private Provider<ControllerUserSource> provideControllerUserSourceProvider;

  private Provider<PreferencesSyncTimeSource> providePreferencesSyncTimeSourceProvider;

  private Provider<PremiumLocalSource> provideControllerPurchaseSourceProvider;

  /**
   * Depends only on GetDBUserUseCase and is consumed only by ControllerLoginUseCase.
   */
  private Provider<PremiumUserUseCase> premiumUserUseCaseProvider;

  private Provider<LoginSocialNetworkUserSource> provideLoginSocialNetworkUserSourceProvider;

  private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

  private Provider<KeySource> provideKeySourceProvider;

  private Provider<RestorePasswordUseCase> restorePasswordUseCaseProvider;

  private Provider<PremiumRemoteSource> providePremiumRemoteSourceProvider;

  /**
   * This field and the Facebook one have the same type, Provider<SignInBehavior>, and differ only
   * in which SignInModule factory fills them; swapping their assignments in initialize() would
   * still compile and would swap the two behaviors in the activity.
   */
  private Provider<SignInBehavior> provideGoogleSignInBehaviorProvider;

  private Provider<OnLoginUserSuccessUseCase> onLoginUserSuccessUseCaseProvider;

  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  /**
   * Shared root of the social branch; the presenter receives it together with the e-mail and
   * restore-password use cases.
   */
  private Provider<SocialSignInUseCase> socialSignInUseCaseProvider;

  private Provider<PreferencesDictionaryLanguageSource>
      providePreferencesDictionaryLanguageSourceProvider;

  private Provider<RestorePasswordSource> provideRestorePasswordSourceProvider;

  private Provider<UserEMailSocialSource> provideUserEMailSocialSourceProvider;

  private Provider<PremiumService> getSubscriptionsServiceProvider;

  private Provider<SignInPresenter> signInPresenterProvider;

  /**
   * Holds a GetDBClientProvider, so the DBClient is re-read from AppComponent each time
   * DBUserSource is first built.
   */
  private Provider<DBClient> getDBClientProvider;

  private Provider<PreferencesSocialNetworkSource> providePreferencesSocialNetworkSourceProvider;

  private Provider<SignInBehavior> provideFacebookSignInBehaviorProvider;

  /**
   * Cached, so OnLoginUserSuccessUseCase and OnCreateUserSuccessUseCase receive the same instance.
   */
  private Provider<ControllerLoginUseCase> controllerLoginUseCaseProvider;

  private Provider<ApplyDBSource> provideApplyDBSourceProvider;

  private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

  private Provider<OnCreateUserSuccessUseCase> onCreateUserSuccessUseCaseProvider;

  private Provider<LoginEMailUserSource> provideLoginEMailUserSourceProvider;

  private Provider<EMailSignInUseCase> eMailSignInUseCaseProvider;

  /**
   * Read only by injectSignInActivity for getSettings(); the bridge providers keep their own
   * reference to the same AppComponent.
   */
  private final AppComponent appComponent;

  /**
   * Reached only from Builder.build(), which has already ensured signInModuleParam and
   * appComponentParam are non-null and every source object is set.
   */
  private DaggerSignInComponent(
      SignInModule signInModuleParam,
      PremiumLocalSourceImpl premiumLocalSourceImplParam,
      PremiumRemoteSourceImpl premiumRemoteSourceImplParam,
      UserEMailSocialSourceImpl userEMailSocialSourceImplParam,
      DBUserSourceImpl dBUserSourceImplParam,
      KeySourceImpl keySourceImplParam,
      CreateSocialNetworkUserSourceImpl createSocialNetworkUserSourceImplParam,
      LoginEMailUserSourceImpl loginEMailUserSourceImplParam,
      LoginSocialNetworkUserSourceImpl loginSocialNetworkUserSourceImplParam,
      RestorePasswordSourceImpl restorePasswordSourceImplParam,
      PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
      DBLanguagesSourceImpl dBLanguagesSourceImplParam,
      PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImplParam,
      PreferencesUserSourceImpl preferencesUserSourceImplParam,
      PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImplParam,
      ControllerUserSourceImpl controllerUserSourceImplParam,
      ApplyDBSourceImpl applyDBSourceImplParam,
      AppComponent appComponentParam) {
    // Stored before initialize() so the field is ready by the time inject() can run.
    this.appComponent = appComponentParam;
    initialize(
        signInModuleParam,
        premiumLocalSourceImplParam,
        premiumRemoteSourceImplParam,
        userEMailSocialSourceImplParam,
        dBUserSourceImplParam,
        keySourceImplParam,
        createSocialNetworkUserSourceImplParam,
        loginEMailUserSourceImplParam,
        loginSocialNetworkUserSourceImplParam,
        restorePasswordSourceImplParam,
        preferencesUILanguageSourceImplParam,
        dBLanguagesSourceImplParam,
        preferencesSocialNetworkSourceImplParam,
        preferencesUserSourceImplParam,
        preferencesDictionaryLanguageSourceImplParam,
        preferencesSyncTimeSourceImplParam,
        controllerUserSourceImplParam,
        applyDBSourceImplParam,
        appComponentParam);
  }

  /**
   * Starting point for creating a component; see Builder.build() for which inputs are required and
   * which get defaults.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every Provider field. Order matters: each create() call receives the current value of
   * the fields passed to it, so a field must be assigned before any later line that passes it;
   * moving the getPreferencesClientProvider assignment below providePreferencesUserSourceProvider,
   * for example, would hand that factory null. DoubleCheck.provider does not call the wrapped
   * factory's get(), so no source, use case or presenter exists yet when this returns; they are
   * built on first use, normally during inject().
   */
  private void initialize(
      final SignInModule signInModuleParam,
      final PremiumLocalSourceImpl premiumLocalSourceImplParam,
      final PremiumRemoteSourceImpl premiumRemoteSourceImplParam,
      final UserEMailSocialSourceImpl userEMailSocialSourceImplParam,
      final DBUserSourceImpl dBUserSourceImplParam,
      final KeySourceImpl keySourceImplParam,
      final CreateSocialNetworkUserSourceImpl createSocialNetworkUserSourceImplParam,
      final LoginEMailUserSourceImpl loginEMailUserSourceImplParam,
      final LoginSocialNetworkUserSourceImpl loginSocialNetworkUserSourceImplParam,
      final RestorePasswordSourceImpl restorePasswordSourceImplParam,
      final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
      final DBLanguagesSourceImpl dBLanguagesSourceImplParam,
      final PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImplParam,
      final PreferencesUserSourceImpl preferencesUserSourceImplParam,
      final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      final PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImplParam,
      final ControllerUserSourceImpl controllerUserSourceImplParam,
      final ApplyDBSourceImpl applyDBSourceImplParam,
      final AppComponent appComponentParam) {

    // Anonymous bridge that copies appComponentParam into its own final field, so get() does not
    // rely on the component's appComponent field.
    this.getLoginServiceProvider =
        new Provider<LoginService>() {
          private final AppComponent appComponent = appComponentParam;

          @Override
          public LoginService get() {
            // A null LoginService from AppComponent becomes a NullPointerException carrying this
            // message, raised when a dependent source is first built rather than while wiring.
            return Preconditions.checkNotNull(
                appComponent.getLoginService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same bridge pattern as the LoginService one, for PreferencesClient.
    this.getPreferencesClientProvider =
        new Provider<PreferencesClient>() {
          private final AppComponent appComponent = appComponentParam;

          @Override
          public PreferencesClient get() {
            return Preconditions.checkNotNull(
                appComponent.getPreferencesClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // First cached binding; it needs the preferences bridge assigned just above. GetDBUserUseCase,
    // ControllerLoginUseCase and both success use cases all receive this one instance.
    this.providePreferencesUserSourceProvider =
        DoubleCheck.provider(
            PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(
                preferencesUserSourceImplParam, getPreferencesClientProvider));

    // Takes no provider inputs but must precede the dictionary and UI language sources, which both
    // read it.
    this.provideDBLanguagesSourceProvider =
        DoubleCheck.provider(
            DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(
                dBLanguagesSourceImplParam));

    // Combines the preferences client with the cached DBLanguagesSource; shared by
    // GetDBUserUseCase, ControllerLoginUseCase and both success use cases.
    this.providePreferencesDictionaryLanguageSourceProvider =
        DoubleCheck.provider(
            PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(
                preferencesDictionaryLanguageSourceImplParam,
                getPreferencesClientProvider,
                provideDBLanguagesSourceProvider));

    // Named class rather than anonymous, with the same behavior: DBClient is fetched from
    // AppComponent on each get() and a null throws.
    this.getDBClientProvider = new GetDBClientProvider(appComponentParam);

    this.provideDBUserSourceProvider =
        DoubleCheck.provider(
            DBUserSourceImpl_ProvideDBUserSourceFactory.create(
                dBUserSourceImplParam, getDBClientProvider));

    // Cached, so PremiumUserUseCase and ControllerLoginUseCase, which both take it, end up with
    // the same GetDBUserUseCase.
    this.getDBUserUseCaseProvider =
        DoubleCheck.provider(
            GetDBUserUseCase_Factory.create(
                providePreferencesUserSourceProvider,
                providePreferencesDictionaryLanguageSourceProvider,
                provideDBUserSourceProvider));

    this.premiumUserUseCaseProvider =
        DoubleCheck.provider(PremiumUserUseCase_Factory.create(getDBUserUseCaseProvider));

    // Bridges AppComponent.getSubscriptionsService(), not cached; its only consumer is the premium
    // remote source below.
    this.getSubscriptionsServiceProvider =
        new PremiumServiceProvider(appComponentParam);

    this.providePremiumRemoteSourceProvider =
        DoubleCheck.provider(
            PremiumRemoteSourceImpl_ProvideFactory.create(
                premiumRemoteSourceImplParam, getSubscriptionsServiceProvider));

    // Needs nothing but its module object; its only consumer is ControllerLoginUseCase.
    this.provideControllerPurchaseSourceProvider =
        DoubleCheck.provider(
            PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory.create(
                premiumLocalSourceImplParam));

    this.providePreferencesSyncTimeSourceProvider =
        DoubleCheck.provider(
            PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory.create(
                preferencesSyncTimeSourceImplParam, getPreferencesClientProvider));

    this.provideControllerUserSourceProvider =
        DoubleCheck.provider(
            ControllerUserSourceImpl_ProvideControllerUserSourceFactory.create(
                controllerUserSourceImplParam));

    this.provideApplyDBSourceProvider =
        DoubleCheck.provider(
            ApplyDBSourceImpl_ProvideApplyDBSourceFactory.create(applyDBSourceImplParam));

    // Nine inputs, each of a distinct type and each assigned above; building this use case pulls
    // in the whole premium and user chain, including the DB and subscriptions bridges.
    this.controllerLoginUseCaseProvider =
        DoubleCheck.provider(
            ControllerLoginUseCase_Factory.create(
                getDBUserUseCaseProvider,
                premiumUserUseCaseProvider,
                providePremiumRemoteSourceProvider,
                provideControllerPurchaseSourceProvider,
                providePreferencesUserSourceProvider,
                providePreferencesSyncTimeSourceProvider,
                providePreferencesDictionaryLanguageSourceProvider,
                provideControllerUserSourceProvider,
                provideApplyDBSourceProvider));

    // Same four inputs as the create-success binding below, so both success use cases share one
    // ControllerLoginUseCase, DBUserSource, PreferencesUserSource and dictionary source.
    this.onLoginUserSuccessUseCaseProvider =
        DoubleCheck.provider(
            OnLoginUserSuccessUseCase_Factory.create(
                controllerLoginUseCaseProvider,
                provideDBUserSourceProvider,
                providePreferencesUserSourceProvider,
                providePreferencesDictionaryLanguageSourceProvider));

    this.onCreateUserSuccessUseCaseProvider =
        DoubleCheck.provider(
            OnCreateUserSuccessUseCase_Factory.create(
                controllerLoginUseCaseProvider,
                provideDBUserSourceProvider,
                providePreferencesUserSourceProvider,
                providePreferencesDictionaryLanguageSourceProvider));

    // Cached KeySource shared by the social and e-mail sign-in use cases.
    this.provideKeySourceProvider =
        DoubleCheck.provider(
            KeySourceImpl_ProvideKeySourceFactory.create(keySourceImplParam));

    // Like the dictionary source, reads the preferences client and the same cached
    // DBLanguagesSource; shared by social and e-mail sign-in.
    this.providePreferencesUILanguageSourceProvider =
        DoubleCheck.provider(
            PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(
                preferencesUILanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));

    this.provideUserEMailSocialSourceProvider =
        DoubleCheck.provider(
            UserEMailSocialSourceImpl_ProvideUserEMailSocialSourceFactory.create(
                userEMailSocialSourceImplParam));

    // One of four sources built on the LoginService bridge; it goes only to SocialSignInUseCase.
    this.provideCreateSocialNetworkUserSourceProvider =
        DoubleCheck.provider(
            CreateSocialNetworkUserSourceImpl_ProvideCreateSocialNetworkUserSourceFactory.create(
                createSocialNetworkUserSourceImplParam, getLoginServiceProvider));

    // Shared by social and e-mail sign-in, so both read and write through one
    // PreferencesSocialNetworkSource.
    this.providePreferencesSocialNetworkSourceProvider =
        DoubleCheck.provider(
            PreferencesSocialNetworkSourceImpl_ProvidePreferencesSocialNetworkSourceFactory.create(
                preferencesSocialNetworkSourceImplParam,
                getPreferencesClientProvider));

    this.provideLoginSocialNetworkUserSourceProvider =
        DoubleCheck.provider(
            LoginSocialNetworkUserSourceImpl_ProvideLoginSocialNetworkUserSourceFactory.create(
                loginSocialNetworkUserSourceImplParam, getLoginServiceProvider));

    // Eight inputs: both success use cases plus six sources. Its OnLoginUserSuccessUseCase is the
    // same object that EMailSignInUseCase receives.
    this.socialSignInUseCaseProvider =
        DoubleCheck.provider(
            SocialSignInUseCase_Factory.create(
                onLoginUserSuccessUseCaseProvider,
                onCreateUserSuccessUseCaseProvider,
                provideKeySourceProvider,
                providePreferencesUILanguageSourceProvider,
                provideUserEMailSocialSourceProvider,
                provideCreateSocialNetworkUserSourceProvider,
                providePreferencesSocialNetworkSourceProvider,
                provideLoginSocialNetworkUserSourceProvider));

    this.provideLoginEMailUserSourceProvider =
        DoubleCheck.provider(
            LoginEMailUserSourceImpl_ProvideLoginEMailUserSourceFactory.create(
                loginEMailUserSourceImplParam, getLoginServiceProvider));

    // Five inputs; unlike the social branch it takes no create-success use case, only the
    // login-success one.
    this.eMailSignInUseCaseProvider =
        DoubleCheck.provider(
            EMailSignInUseCase_Factory.create(
                onLoginUserSuccessUseCaseProvider,
                provideKeySourceProvider,
                providePreferencesUILanguageSourceProvider,
                provideLoginEMailUserSourceProvider,
                providePreferencesSocialNetworkSourceProvider));

    // Restore-password branch depends only on the LoginService bridge, so it is independent of the
    // premium and user chain.
    this.provideRestorePasswordSourceProvider =
        DoubleCheck.provider(
            RestorePasswordSourceImpl_ProvideRestorePasswordSourceFactory.create(
                restorePasswordSourceImplParam, getLoginServiceProvider));

    this.restorePasswordUseCaseProvider =
        DoubleCheck.provider(
            RestorePasswordUseCase_Factory.create(provideRestorePasswordSourceProvider));

    // Root of the graph: the first get() builds the three use cases and, through them, every
    // binding assigned above; only the two sign-in behaviors below lie outside it.
    this.signInPresenterProvider =
        DoubleCheck.provider(
            SignInPresenter_Factory.create(
                socialSignInUseCaseProvider,
                eMailSignInUseCaseProvider,
                restorePasswordUseCaseProvider));

    // Both behavior factories take only the SignInModule that Builder.build() requires.
    this.provideGoogleSignInBehaviorProvider =
        DoubleCheck.provider(
            SignInModule_ProvideGoogleSignInBehaviorFactory.create(signInModuleParam));

    this.provideFacebookSignInBehaviorProvider =
        DoubleCheck.provider(
            SignInModule_ProvideFacebookSignInBehaviorFactory.create(signInModuleParam));
  }

  /**
   * Delegates to injectSignInActivity and discards the returned instance.
   */
  @Override
  public void inject(SignInActivity signInActivity) {
    injectSignInActivity(signInActivity);
  }

  /**
   * Sets the BaseActivity field first, then the SignInActivity fields. Settings come from
   * AppComponent on each call, and a null throws before any presenter is built. The presenter and
   * both behaviors come from cached providers, so a second activity injected by the same component
   * gets the same presenter object; the first call is the one that builds the full presenter
   * graph.
   */
  private SignInActivity injectSignInActivity(SignInActivity instance) {
    BaseActivity_MembersInjector.injectSettings(
        instance,
        Preconditions.checkNotNull(
            appComponent.getSettings(),
            "Cannot return null from a non-@Nullable component method"));
    SignInActivity_MembersInjector.injectPresenter(instance, signInPresenterProvider.get());
    SignInActivity_MembersInjector.injectGoogleBehavior(
        instance, provideGoogleSignInBehaviorProvider.get());
    SignInActivity_MembersInjector.injectFacebookBehavior(
        instance, provideFacebookSignInBehaviorProvider.get());
    return instance;
  }

  /**
   * Mutable builder: each setter overwrites its field, so the last call wins. Setters reject null
   * at once with NullPointerException instead of letting build() substitute a default.
   */
  public static final class Builder {
    /**
     * Required; build() throws if it is never set.
     */
    private SignInModule signInModule;

    /**
     * Optional, like every *Impl field below; build() fills any left null.
     */
    private PremiumLocalSourceImpl premiumLocalSourceImpl;

    private PremiumRemoteSourceImpl premiumRemoteSourceImpl;

    private UserEMailSocialSourceImpl userEMailSocialSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private KeySourceImpl keySourceImpl;

    private CreateSocialNetworkUserSourceImpl createSocialNetworkUserSourceImpl;

    private LoginEMailUserSourceImpl loginEMailUserSourceImpl;

    private LoginSocialNetworkUserSourceImpl loginSocialNetworkUserSourceImpl;

    private RestorePasswordSourceImpl restorePasswordSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;


    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImpl;

    private ControllerUserSourceImpl controllerUserSourceImpl;

    private ApplyDBSourceImpl applyDBSourceImpl;

    /**
     * Required; checked last in build().
     */
    private AppComponent appComponent;

    /**
     * Private, so builder() is the only way to get one.
     */
    private Builder() {}

    public Builder signInModule(SignInModule signInModule) {
      this.signInModule = Preconditions.checkNotNull(signInModule);
      return this;
    }

    /**
     * If never called, build() uses new PremiumLocalSourceImpl(); the same pattern holds for each
     * *Impl setter.
     */
    public Builder premiumLocalSourceImpl(PremiumLocalSourceImpl premiumLocalSourceImpl) {
      this.premiumLocalSourceImpl = Preconditions.checkNotNull(premiumLocalSourceImpl);
      return this;
    }

    public Builder premiumRemoteSourceImpl(PremiumRemoteSourceImpl premiumRemoteSourceImpl) {
      this.premiumRemoteSourceImpl = Preconditions.checkNotNull(premiumRemoteSourceImpl);
      return this;
    }

    public Builder userEMailSocialSourceImpl(UserEMailSocialSourceImpl userEMailSocialSourceImpl) {
      this.userEMailSocialSourceImpl = Preconditions.checkNotNull(userEMailSocialSourceImpl);
      return this;
    }

    public Builder dBUserSourceImpl(DBUserSourceImpl dBUserSourceImpl) {
      this.dBUserSourceImpl = Preconditions.checkNotNull(dBUserSourceImpl);
      return this;
    }

    public Builder keySourceImpl(KeySourceImpl keySourceImpl) {
      this.keySourceImpl = Preconditions.checkNotNull(keySourceImpl);
      return this;
    }

    public Builder createSocialNetworkUserSourceImpl(
        CreateSocialNetworkUserSourceImpl createSocialNetworkUserSourceImpl) {
      this.createSocialNetworkUserSourceImpl =
          Preconditions.checkNotNull(createSocialNetworkUserSourceImpl);
      return this;
    }

    public Builder loginEMailUserSourceImpl(
        LoginEMailUserSourceImpl loginEMailUserSourceImpl) {
      this.loginEMailUserSourceImpl = Preconditions.checkNotNull(loginEMailUserSourceImpl);
      return this;
    }

    public Builder loginSocialNetworkUserSourceImpl(
        LoginSocialNetworkUserSourceImpl loginSocialNetworkUserSourceImpl) {
      this.loginSocialNetworkUserSourceImpl =
          Preconditions.checkNotNull(loginSocialNetworkUserSourceImpl);
      return this;
    }

    public Builder restorePasswordSourceImpl(
        RestorePasswordSourceImpl restorePasswordSourceImpl) {
      this.restorePasswordSourceImpl = Preconditions.checkNotNull(restorePasswordSourceImpl);
      return this;
    }

    public Builder preferencesUILanguageSourceImpl(
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl =
          Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

    public Builder dBLanguagesSourceImpl(
        DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl =
          Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    public Builder preferencesSocialNetworkSourceImpl(
        PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImpl) {
      this.preferencesSocialNetworkSourceImpl =
          Preconditions.checkNotNull(preferencesSocialNetworkSourceImpl);
      return this;
    }

    public Builder preferencesUserSourceImpl(
        PreferencesUserSourceImpl preferencesUserSourceImpl) {
      this.preferencesUserSourceImpl =
          Preconditions.checkNotNull(preferencesUserSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl =
              Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder preferencesSyncTimeSourceImpl(
        PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImpl) {
      this.preferencesSyncTimeSourceImpl =
          Preconditions.checkNotNull(preferencesSyncTimeSourceImpl);
      return this;
    }

    public Builder controllerUserSourceImpl(
        ControllerUserSourceImpl controllerUserSourceImpl) {
      this.controllerUserSourceImpl =
          Preconditions.checkNotNull(controllerUserSourceImpl);
      return this;
    }

    public Builder applyDBSourceImpl(ApplyDBSourceImpl applyDBSourceImpl) {
      this.applyDBSourceImpl = Preconditions.checkNotNull(applyDBSourceImpl);
      return this;
    }

    /**
     * The only input from which the component reads outside services, settings and the DB client.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks signInModule first and appComponent last, with the seventeen defaults filled in
     * between. Example: builder().appComponent(app).build() throws IllegalStateException with
     * SignInModule's canonical name followed by " must be set", before any default is created;
     * builder().signInModule(m).build() throws the same way naming AppComponent, but only after
     * every default has been assigned to the builder.
     */
    public SignInComponent build() {
      if (signInModule == null) {
        throw new IllegalStateException(
            ru.fenranor.lingo.sign_in.injection.SignInModule.class.getCanonicalName()
                + " must be set");
      }
      // Defaults are written back into the builder's fields, so calling build() again on the same
      // builder passes the same default objects to the second component.
      if (premiumLocalSourceImpl == null) {
        this.premiumLocalSourceImpl = new PremiumLocalSourceImpl();
      }
      if (premiumRemoteSourceImpl == null) {
        this.premiumRemoteSourceImpl = new PremiumRemoteSourceImpl();
      }
      if (userEMailSocialSourceImpl == null) {
        this.userEMailSocialSourceImpl = new UserEMailSocialSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      if (keySourceImpl == null) {
        this.keySourceImpl = new KeySourceImpl();
      }
      if (createSocialNetworkUserSourceImpl == null) {
        this.createSocialNetworkUserSourceImpl = new CreateSocialNetworkUserSourceImpl();
      }
      if (loginEMailUserSourceImpl == null) {
        this.loginEMailUserSourceImpl = new LoginEMailUserSourceImpl();
      }
      if (loginSocialNetworkUserSourceImpl == null) {
        this.loginSocialNetworkUserSourceImpl = new LoginSocialNetworkUserSourceImpl();
      }
      if (restorePasswordSourceImpl == null) {
        this.restorePasswordSourceImpl = new RestorePasswordSourceImpl();
      }

      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }

      if (preferencesSocialNetworkSourceImpl == null) {
        this.preferencesSocialNetworkSourceImpl = new PreferencesSocialNetworkSourceImpl();
      }
      if (preferencesUserSourceImpl == null) {
        this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (preferencesSyncTimeSourceImpl == null) {
        this.preferencesSyncTimeSourceImpl = new PreferencesSyncTimeSourceImpl();
      }
      if (controllerUserSourceImpl == null) {
        this.controllerUserSourceImpl = new ControllerUserSourceImpl();
      }
      if (applyDBSourceImpl == null) {
        this.applyDBSourceImpl = new ApplyDBSourceImpl();
      }
      // Runs after the defaults, so a failing build() here has already assigned them.
      if (appComponent == null) {
        throw new IllegalStateException(
            ru.fenranor.lingo.common.injection.AppComponent.class.getCanonicalName()
                + " must be set");
      }
      // Every argument has a distinct type, so an out-of-order list fails to compile rather than
      // miswiring the graph.
      return new DaggerSignInComponent(
          signInModule,
          premiumLocalSourceImpl,
          premiumRemoteSourceImpl,
          userEMailSocialSourceImpl,
          dBUserSourceImpl,
          keySourceImpl,
          createSocialNetworkUserSourceImpl,
          loginEMailUserSourceImpl,
          loginSocialNetworkUserSourceImpl,
          restorePasswordSourceImpl,
          preferencesUILanguageSourceImpl,
          dBLanguagesSourceImpl,
          preferencesSocialNetworkSourceImpl,
          preferencesUserSourceImpl,
          preferencesDictionaryLanguageSourceImpl,
          preferencesSyncTimeSourceImpl,
          controllerUserSourceImpl,
          applyDBSourceImpl,
          appComponent);
    }
  }

  /**
   * Static nested bridge holding only an AppComponent; it keeps no value, so each get() calls
   * getDBClient() again.
   */
  private static class GetDBClientProvider implements Provider<DBClient> {
    private final AppComponent appComponent;

    GetDBClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DBClient get() {
      // A null DBClient becomes a NullPointerException with this message when DBUserSource is
      // first built.
      return Preconditions.checkNotNull(
          appComponent.getDBClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridge shape for getSubscriptionsService(); not cached, and used only by the premium
   * remote source binding.
   */
  private static class PremiumServiceProvider implements Provider<PremiumService> {
    private final AppComponent appComponent;

    PremiumServiceProvider(AppComponent appComponent) {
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
