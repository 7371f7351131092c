/*
 * Builds the objects behind the sign-up screen and hands the finished ones to a SignUpActivity.
 * The Builder collects eighteen inputs, gives each of the sixteen optional source objects a new
 * instance if none was set, and passes everything to the private constructor. The constructor's
 * initialize step turns each input into a Provider. Four of those providers read clients and
 * services from the AppComponent on every call, and the other twenty-six cache their first result.
 * Nothing behind the providers is built until inject asks for the presenter and the two sign-in
 * behaviors, and later injections from the same component receive those same cached objects.
 */
package ru.fenranor.lingo.sign_up.injection;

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
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSource;
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSourceImpl_ProvideLoginSocialNetworkUserSourceFactory;
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSource;
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSourceImpl;
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSourceImpl_ProvideUserEMailSocialSourceFactory;
import ru.fenranor.lingo.sign_in.usecase.OnCreateUserSuccessUseCase;
import ru.fenranor.lingo.sign_in.usecase.OnCreateUserSuccessUseCase_Factory;
import ru.fenranor.lingo.sign_in.usecase.OnLoginUserSuccessUseCase;
import ru.fenranor.lingo.sign_in.usecase.OnLoginUserSuccessUseCase_Factory;
import ru.fenranor.lingo.sign_in.usecase.SocialSignInUseCase;
import ru.fenranor.lingo.sign_in.usecase.SocialSignInUseCase_Factory;
import ru.fenranor.lingo.sign_up.EMailSignUpUseCase;
import ru.fenranor.lingo.sign_up.EMailSignUpUseCase_Factory;
import ru.fenranor.lingo.sign_up.SignUpActivity;
import ru.fenranor.lingo.sign_up.SignUpActivity_MembersInjector;
import ru.fenranor.lingo.sign_up.SignUpPresenter;
import ru.fenranor.lingo.sign_up.SignUpPresenter_Factory;
import ru.fenranor.lingo.sign_up.source.CreateEMailUserSource;
import ru.fenranor.lingo.sign_up.source.CreateEMailUserSourceImpl;
import ru.fenranor.lingo.sign_up.source.CreateEMailUserSourceImpl_ProvideCreateEMailUserSourceFactory;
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
 * Holds one provider per binding, so a given component instance builds each use case, source,
 * presenter and behavior at most once. Create it through builder(), because the constructor is
 * private.
 */
public final class DaggerSignUpComponent implements SignUpComponent {
  /**
   * Used only to read the settings object during injection; the nested provider classes keep their
   * own reference to the same AppComponent.
   */
  private final AppComponent appComponent;

  /**
   * Uncached, so each get() asks the AppComponent again. It is shared by the user,
   * dictionary-language, sync-time, UI-language and social-network preference sources.
   */
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource>
      provideDictionaryLanguageSourceProvider;

  private Provider<DBClient> getDBClientProvider;

  private Provider<DBUserSource> provideDBUserSourceProvider;

  /**
   * Reached from two places, premiumUserUseCaseProvider and controllerLoginUseCaseProvider.
   * Because it is cached, both receive the same GetDBUserUseCase object: whichever request comes
   * first builds it, and the other gets the stored one.
   */
  private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private Provider<PremiumUserUseCase> premiumUserUseCaseProvider;

  private Provider<PremiumService> getSubscriptionsServiceProvider;

  private Provider<PremiumRemoteSource> providePremiumRemoteSourceProvider;

  private Provider<PremiumLocalSource> provideControllerPurchaseSourceProvider;

  private Provider<PreferencesSyncTimeSource>
      providePreferencesSyncTimeSourceProvider;

  private Provider<ControllerUserSource> provideControllerUserSourceProvider;

  private Provider<ApplyDBSource> provideApplyDBSourceProvider;

  /**
   * A single ControllerLoginUseCase feeds both the login-success and the create-user-success use
   * cases below.
   */
  private Provider<ControllerLoginUseCase> controllerLoginUseCaseProvider;

  private Provider<OnLoginUserSuccessUseCase> onLoginUserSuccessUseCaseProvider;

  /**
   * Consumed by both SocialSignInUseCase and EMailSignUpUseCase, so the social and e-mail paths
   * finish account creation through the same object.
   */
  private Provider<OnCreateUserSuccessUseCase>
      onCreateUserSuccessUseCaseProvider;

  /**
   * Shared by the social and e-mail sign-up use cases, so both see one KeySource instance.
   */
  private Provider<KeySource> provideKeySourceProvider;

  private Provider<PreferencesUILanguageSource>
      providePreferencesUILanguageSourceProvider;

  private Provider<UserEMailSocialSource> provideUserEMailSocialSourceProvider;

  /**
   * Uncached like the other AppComponent lookups. The social create, social login and e-mail
   * create sources each receive the service through this provider.
   */
  private Provider<LoginService> getLoginServiceProvider;

  private Provider<CreateSocialNetworkUserSource>
      provideCreateSocialNetworkUserSourceProvider;

  private Provider<PreferencesSocialNetworkSource>
      providePreferencesSocialNetworkSourceProvider;

  private Provider<LoginSocialNetworkUserSource>
      provideLoginSocialNetworkUserSourceProvider;

  private Provider<SocialSignInUseCase> socialSignInUseCaseProvider;

  private Provider<CreateEMailUserSource> provideCreateEMailUserSourceProvider;

  private Provider<EMailSignUpUseCase> eMailSignUpUseCaseProvider;

  /**
   * Root of the presenter chain. Its two dependencies pull in, directly or transitively, every
   * other cached binding except the two sign-in behaviors.
   */
  private Provider<SignUpPresenter> signUpPresenterProvider;

  /**
   * The Google and Facebook behaviors share the SignInBehavior type but come from separate
   * SignUpModule factory methods, so each field holds its own cached instance.
   */
  private Provider<SignInBehavior> provideGoogleSignInBehaviorProvider;

  private Provider<SignInBehavior> provideFacebookSignInBehaviorProvider;

  /**
   * Private, so the Builder is the only way in; the Builder supplies the defaults and checks the
   * two required inputs. The AppComponent is stored first, then initialize wires the providers.
   */
  private DaggerSignUpComponent(PremiumRemoteSourceImpl premiumRemoteSourceImpl,
      PremiumLocalSourceImpl premiumLocalSourceImpl, SignUpModule signUpModule,
      UserEMailSocialSourceImpl userEMailSocialSourceImpl,
      DBUserSourceImpl dBUserSourceImpl, KeySourceImpl keySourceImpl,
      CreateSocialNetworkUserSourceImpl createSocialNetworkUserSourceImpl,
      CreateEMailUserSourceImpl createEMailUserSourceImpl,
      LoginSocialNetworkUserSourceImpl loginSocialNetworkUserSourceImpl,
      DBLanguagesSourceImpl dBLanguagesSourceImpl,
      PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImpl,
      PreferencesUserSourceImpl preferencesUserSourceImpl,
      PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl,
      PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl,
      PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImpl,
      ControllerUserSourceImpl controllerUserSourceImpl, ApplyDBSourceImpl applyDBSourceImpl,
      AppComponent appComponentParam) {
    // Assigned before initialize so that injection can read settings later; initialize receives
    // the same AppComponent as a parameter for its nested providers.
    this.appComponent = appComponentParam;
    initialize(premiumRemoteSourceImpl, premiumLocalSourceImpl, signUpModule, userEMailSocialSourceImpl, dBUserSourceImpl, keySourceImpl, createSocialNetworkUserSourceImpl, createEMailUserSourceImpl, loginSocialNetworkUserSourceImpl, dBLanguagesSourceImpl, preferencesSocialNetworkSourceImpl, preferencesUserSourceImpl, preferencesUILanguageSourceImpl, preferencesDictionaryLanguageSourceImpl, preferencesSyncTimeSourceImpl, controllerUserSourceImpl, applyDBSourceImpl, appComponentParam);
  }

  /**
   * Returns a new, empty Builder. Set signUpModule and appComponent on it before build; every
   * other input is optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters here. Each factory receives provider fields already assigned above it,
   * so moving a line ahead of one of its inputs would hand a null provider to that factory. No
   * object is created in this method: the factories only keep their arguments, and DoubleCheck
   * defers construction until the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PremiumRemoteSourceImpl premiumRemoteSourceImpl,
      final PremiumLocalSourceImpl premiumLocalSourceImpl, final SignUpModule signUpModule,
      final UserEMailSocialSourceImpl userEMailSocialSourceImpl,
      final DBUserSourceImpl dBUserSourceImpl, final KeySourceImpl keySourceImpl,
      final CreateSocialNetworkUserSourceImpl createSocialNetworkUserSourceImpl,
      final CreateEMailUserSourceImpl createEMailUserSourceImpl,
      final LoginSocialNetworkUserSourceImpl loginSocialNetworkUserSourceImpl,
      final DBLanguagesSourceImpl dBLanguagesSourceImpl,
      final PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImpl,
      final PreferencesUserSourceImpl preferencesUserSourceImpl,
      final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl,
      final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl,
      final PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImpl,
      final ControllerUserSourceImpl controllerUserSourceImpl,
      final ApplyDBSourceImpl applyDBSourceImpl, final AppComponent appComponentParam) {
    // A plain wrapper rather than DoubleCheck, so every later get() goes back to
    // appComponentParam.
    this.getPreferencesClientProvider = new PreferencesClientProvider(appComponentParam);
    // DoubleCheck.provider caches the first value the factory returns and returns that same object
    // on every later get() of this component.
    this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(preferencesUserSourceImpl, getPreferencesClientProvider));
    this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImpl));
    // Needs both the preferences client and the languages source from the lines above, which is
    // why those are assigned first.
    this.provideDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    this.getDBClientProvider = new DBClientProvider(appComponentParam);
    this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(dBUserSourceImpl, getDBClientProvider));
    // Assembled from three cached providers. The first caller of get() triggers creation of all
    // three inputs, and later callers reuse them.
    this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, provideDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
    // Depends only on the cached GetDBUserUseCase, so the PremiumUserUseCase and the
    // ControllerLoginUseCase end up working with the same user use case.
    this.premiumUserUseCaseProvider = DoubleCheck.provider(PremiumUserUseCase_Factory.create(getDBUserUseCaseProvider));
    this.getSubscriptionsServiceProvider = new SubscriptionsServiceProvider(appComponentParam);
    // The premium remote source reaches the PremiumService through the uncached wrapper. Because
    // DoubleCheck surrounds this factory, that lookup happens once per component, on the first
    // get().
    this.providePremiumRemoteSourceProvider = DoubleCheck.provider(PremiumRemoteSourceImpl_ProvideFactory.create(premiumRemoteSourceImpl, getSubscriptionsServiceProvider));
    this.provideControllerPurchaseSourceProvider = DoubleCheck.provider(PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory.create(premiumLocalSourceImpl));
    this.providePreferencesSyncTimeSourceProvider = DoubleCheck.provider(PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory.create(preferencesSyncTimeSourceImpl, getPreferencesClientProvider));
    this.provideControllerUserSourceProvider = DoubleCheck.provider(ControllerUserSourceImpl_ProvideControllerUserSourceFactory.create(controllerUserSourceImpl));
    this.provideApplyDBSourceProvider = DoubleCheck.provider(ApplyDBSourceImpl_ProvideApplyDBSourceFactory.create(applyDBSourceImpl));
    // Takes nine providers, and all nine must be assigned above this line. Among them are the
    // premium-user, premium-remote, purchase, sync-time, controller-user and apply-database
    // sources, which no other binding in this component uses.
    this.controllerLoginUseCaseProvider = DoubleCheck.provider(ControllerLoginUseCase_Factory.create(getDBUserUseCaseProvider, premiumUserUseCaseProvider, providePremiumRemoteSourceProvider, provideControllerPurchaseSourceProvider, providePreferencesUserSourceProvider, providePreferencesSyncTimeSourceProvider, provideDictionaryLanguageSourceProvider, provideControllerUserSourceProvider, provideApplyDBSourceProvider));
    // Takes the same four providers, in the same order, as the create-user-success use case on the
    // next line. The two therefore share one ControllerLoginUseCase, DBUserSource,
    // PreferencesUserSource and dictionary-language source.
    this.onLoginUserSuccessUseCaseProvider = DoubleCheck.provider(OnLoginUserSuccessUseCase_Factory.create(controllerLoginUseCaseProvider, provideDBUserSourceProvider, providePreferencesUserSourceProvider, provideDictionaryLanguageSourceProvider));
    this.onCreateUserSuccessUseCaseProvider = DoubleCheck.provider(OnCreateUserSuccessUseCase_Factory.create(controllerLoginUseCaseProvider, provideDBUserSourceProvider, providePreferencesUserSourceProvider, provideDictionaryLanguageSourceProvider));
    this.provideKeySourceProvider = DoubleCheck.provider(KeySourceImpl_ProvideKeySourceFactory.create(keySourceImpl));
    this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    this.provideUserEMailSocialSourceProvider = DoubleCheck.provider(UserEMailSocialSourceImpl_ProvideUserEMailSocialSourceFactory.create(userEMailSocialSourceImpl));
    // An uncached AppComponent lookup, assigned before the three REST-backed sources that take it.
    this.getLoginServiceProvider = new LoginServiceProvider(appComponentParam);
    this.provideCreateSocialNetworkUserSourceProvider = DoubleCheck.provider(CreateSocialNetworkUserSourceImpl_ProvideCreateSocialNetworkUserSourceFactory.create(createSocialNetworkUserSourceImpl, getLoginServiceProvider));
    this.providePreferencesSocialNetworkSourceProvider = DoubleCheck.provider(PreferencesSocialNetworkSourceImpl_ProvidePreferencesSocialNetworkSourceFactory.create(preferencesSocialNetworkSourceImpl, getPreferencesClientProvider));
    this.provideLoginSocialNetworkUserSourceProvider = DoubleCheck.provider(LoginSocialNetworkUserSourceImpl_ProvideLoginSocialNetworkUserSourceFactory.create(loginSocialNetworkUserSourceImpl, getLoginServiceProvider));
    // Takes eight inputs: both success use cases, the key and UI-language sources, and four
    // social-network sources. All of them must already be assigned.
    this.socialSignInUseCaseProvider = DoubleCheck.provider(SocialSignInUseCase_Factory.create(onLoginUserSuccessUseCaseProvider, onCreateUserSuccessUseCaseProvider, provideKeySourceProvider, providePreferencesUILanguageSourceProvider, provideUserEMailSocialSourceProvider, provideCreateSocialNetworkUserSourceProvider, providePreferencesSocialNetworkSourceProvider, provideLoginSocialNetworkUserSourceProvider));
    this.provideCreateEMailUserSourceProvider = DoubleCheck.provider(CreateEMailUserSourceImpl_ProvideCreateEMailUserSourceFactory.create(createEMailUserSourceImpl, getLoginServiceProvider));
    // Shares the create-user-success use case, the key source and the UI-language source with the
    // social sign-in use case, so these are single objects across both sign-up paths.
    this.eMailSignUpUseCaseProvider = DoubleCheck.provider(EMailSignUpUseCase_Factory.create(onCreateUserSuccessUseCaseProvider, provideCreateEMailUserSourceProvider, provideKeySourceProvider, providePreferencesUILanguageSourceProvider));
    // The presenter depends only on the social and e-mail use cases, which is why it is wired
    // after both of them.
    this.signUpPresenterProvider = DoubleCheck.provider(SignUpPresenter_Factory.create(socialSignInUseCaseProvider, eMailSignUpUseCaseProvider));
    // Depends only on signUpModule and on none of the providers above, so its position within
    // initialize is free.
    this.provideGoogleSignInBehaviorProvider = DoubleCheck.provider(SignUpModule_ProvideGoogleSignInBehaviorFactory.create(signUpModule));
    this.provideFacebookSignInBehaviorProvider = DoubleCheck.provider(SignUpModule_ProvideFacebookSignInBehaviorFactory.create(signUpModule));
  }

  /**
   * Entry point for the activity. It fills the activity's fields and discards the instance that
   * the helper returns.
   */
  @Override
  public void inject(SignUpActivity activity) {
    injectSignUpActivity(activity);
  }

  /**
   * Sets the base-activity settings first, then the presenter and the two behaviors. The first
   * call builds the whole presenter graph; later calls, for example for a recreated activity,
   * receive the same presenter and behavior objects from this component.
   */
  private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
    // Settings are read from appComponent on every injection and are not cached. A null from
    // getSettings throws NullPointerException with this message instead of leaving the field null.
    BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    // This get() is the call that creates the presenter chain on first use.
    SignUpActivity_MembersInjector.injectPresenter(instance, signUpPresenterProvider.get());
    SignUpActivity_MembersInjector.injectGoogleBehavior(instance, provideGoogleSignInBehaviorProvider.get());
    SignUpActivity_MembersInjector.injectFacebookBehavior(instance, provideFacebookSignInBehaviorProvider.get());
    return instance;
  }

  /**
   * Adapts AppComponent.getPreferencesClient to the Provider interface so that factories can
   * depend on it like any other binding. It keeps no cache.
   */
  private static class PreferencesClientProvider implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    PreferencesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      // A null result throws NullPointerException here, at the get() call, rather than when the
      // component is built.
      return Preconditions.checkNotNull(appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the database client that DBUserSource uses.
   */
  private static class DBClientProvider implements Provider<DBClient> {
    private final AppComponent appComponent;

    DBClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DBClient get() {
      return Preconditions.checkNotNull(appComponent.getDBClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, wrapping getSubscriptionsService. It feeds only the premium remote source.
   */
  private static class SubscriptionsServiceProvider implements Provider<PremiumService> {
    private final AppComponent appComponent;

    SubscriptionsServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PremiumService get() {
      return Preconditions.checkNotNull(appComponent.getSubscriptionsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for LoginService, shared by the three REST-backed user sources.
   */
  private static class LoginServiceProvider implements Provider<LoginService> {
    private final AppComponent appComponent;

    LoginServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoginService get() {
      return Preconditions.checkNotNull(appComponent.getLoginService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the inputs for a component. Setters reject null immediately, and build replaces unset
   * optional sources with defaults. Because build writes those defaults back into these fields,
   * calling build twice on one Builder gives two components that share the same source objects but
   * keep separate provider caches.
   */
  public static final class Builder {
    private PremiumRemoteSourceImpl premiumRemoteSourceImpl;

    private PremiumLocalSourceImpl premiumLocalSourceImpl;

    private SignUpModule signUpModule;

    private UserEMailSocialSourceImpl userEMailSocialSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private KeySourceImpl keySourceImpl;

    private CreateSocialNetworkUserSourceImpl createSocialNetworkUserSourceImpl;

    private CreateEMailUserSourceImpl createEMailUserSourceImpl;

    private LoginSocialNetworkUserSourceImpl loginSocialNetworkUserSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImpl;

    private ControllerUserSourceImpl controllerUserSourceImpl;

    private ApplyDBSourceImpl applyDBSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Like every setter here, it stores the argument after checkNotNull, so passing null throws
     * NullPointerException at once; it returns this for chaining.
     */
    public Builder premiumRemoteSourceImpl(
        PremiumRemoteSourceImpl premiumRemoteSourceImpl) {
      this.premiumRemoteSourceImpl = Preconditions.checkNotNull(premiumRemoteSourceImpl);
      return this;
    }

    public Builder premiumLocalSourceImpl(
        PremiumLocalSourceImpl premiumLocalSourceImpl) {
      this.premiumLocalSourceImpl = Preconditions.checkNotNull(premiumLocalSourceImpl);
      return this;
    }

    /**
     * One of the two inputs with no default; build fails if this was never called.
     */
    public Builder signUpModule(SignUpModule signUpModule) {
      this.signUpModule = Preconditions.checkNotNull(signUpModule);
      return this;
    }

    public Builder userEMailSocialSourceImpl(
        UserEMailSocialSourceImpl userEMailSocialSourceImpl) {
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
      this.createSocialNetworkUserSourceImpl = Preconditions.checkNotNull(createSocialNetworkUserSourceImpl);
      return this;
    }

    public Builder createEMailUserSourceImpl(
        CreateEMailUserSourceImpl createEMailUserSourceImpl) {
      this.createEMailUserSourceImpl = Preconditions.checkNotNull(createEMailUserSourceImpl);
      return this;
    }

    public Builder loginSocialNetworkUserSourceImpl(
        LoginSocialNetworkUserSourceImpl loginSocialNetworkUserSourceImpl) {
      this.loginSocialNetworkUserSourceImpl = Preconditions.checkNotNull(loginSocialNetworkUserSourceImpl);
      return this;
    }

    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    public Builder preferencesSocialNetworkSourceImpl(
        PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImpl) {
      this.preferencesSocialNetworkSourceImpl = Preconditions.checkNotNull(preferencesSocialNetworkSourceImpl);
      return this;
    }

    public Builder preferencesUserSourceImpl(
        PreferencesUserSourceImpl preferencesUserSourceImpl) {
      this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
      return this;
    }

    public Builder preferencesUILanguageSourceImpl(
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl = Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder preferencesSyncTimeSourceImpl(
        PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImpl) {
      this.preferencesSyncTimeSourceImpl = Preconditions.checkNotNull(preferencesSyncTimeSourceImpl);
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

    /**
     * The second required input. It supplies the settings, preferences client, database client,
     * subscriptions service and login service.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks signUpModule, fills the sixteen optional sources with new instances through their
     * no-argument constructors, checks appComponent, then constructs the component.
     */
    public SignUpComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming SignUpModule when it was never
      // set.
      Preconditions.checkBuilderRequirement(signUpModule, SignUpModule.class);
      // Defaulting step, repeated for each optional source: a missing one gets a new instance, and
      // one set through its setter is kept.
      if (premiumRemoteSourceImpl == null) {
        this.premiumRemoteSourceImpl = new PremiumRemoteSourceImpl();
      }
      if (premiumLocalSourceImpl == null) {
        this.premiumLocalSourceImpl = new PremiumLocalSourceImpl();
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
      if (createEMailUserSourceImpl == null) {
        this.createEMailUserSourceImpl = new CreateEMailUserSourceImpl();
      }
      if (loginSocialNetworkUserSourceImpl == null) {
        this.loginSocialNetworkUserSourceImpl = new LoginSocialNetworkUserSourceImpl();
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
      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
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
      // Checked only after the defaults are created, so a missing AppComponent still allocates the
      // sixteen source objects before build fails.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Arguments follow the constructor's parameter order, and each one has a distinct type.
      return new DaggerSignUpComponent(premiumRemoteSourceImpl, premiumLocalSourceImpl, signUpModule, userEMailSocialSourceImpl, dBUserSourceImpl, keySourceImpl, createSocialNetworkUserSourceImpl, createEMailUserSourceImpl, loginSocialNetworkUserSourceImpl, dBLanguagesSourceImpl, preferencesSocialNetworkSourceImpl, preferencesUserSourceImpl, preferencesUILanguageSourceImpl, preferencesDictionaryLanguageSourceImpl, preferencesSyncTimeSourceImpl, controllerUserSourceImpl, applyDBSourceImpl, appComponent);
    }
  }
}
