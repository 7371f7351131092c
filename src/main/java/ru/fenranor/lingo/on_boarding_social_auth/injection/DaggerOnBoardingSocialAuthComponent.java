/*
 * Wires the objects behind the onboarding social sign-in screen and fills one fragment's presenter
 * field. A Builder collects a required AppComponent and optional source module objects, creating
 * any that are left unset. The constructor then runs initialize once, which links a chain of
 * providers: clients read from the AppComponent feed sources, sources feed use cases, and the use
 * cases feed the presenter. Most providers are wrapped in DoubleCheck, so each builds its object
 * on the first get() and returns that same object for the life of this component. Calling inject
 * hands the fragment that single presenter instance.
 */
package ru.fenranor.lingo.on_boarding_social_auth.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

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
import ru.fenranor.lingo.on_boarding_social_auth.OnBoardingSocialAuthFragment;
import ru.fenranor.lingo.on_boarding_social_auth.OnBoardingSocialAuthFragment_MembersInjector;
import ru.fenranor.lingo.on_boarding_social_auth.OnBoardingSocialAuthPresenter;
import ru.fenranor.lingo.on_boarding_social_auth.OnBoardingSocialAuthPresenter_Factory;
import ru.fenranor.lingo.sign_in.source.CreateSocialNetworkUserSource;
import ru.fenranor.lingo.sign_in.source.CreateSocialNetworkUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.CreateSocialNetworkUserSourceImpl_ProvideCreateSocialNetworkUserSourceFactory;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
import ru.fenranor.lingo.sign_in.source.KeySource;
import ru.fenranor.lingo.sign_in.source.KeySourceImpl;
import ru.fenranor.lingo.sign_in.source.KeySourceImpl_ProvideKeySourceFactory;
import ru.fenranor.lingo.sign_in.source.LoginEMailUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSource;
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSourceImpl_ProvideLoginSocialNetworkUserSourceFactory;
import ru.fenranor.lingo.sign_in.source.RestorePasswordSourceImpl;
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSource;
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSourceImpl;
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSourceImpl_ProvideUserEMailSocialSourceFactory;
import ru.fenranor.lingo.sign_in.usecase.OnCreateUserSuccessUseCase;
import ru.fenranor.lingo.sign_in.usecase.OnCreateUserSuccessUseCase_Factory;
import ru.fenranor.lingo.sign_in.usecase.OnLoginUserSuccessUseCase;
import ru.fenranor.lingo.sign_in.usecase.OnLoginUserSuccessUseCase_Factory;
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
 * Implements the component interface. An instance can only come from builder().build(), because
 * the constructor is private and needs a Builder whose defaults and required AppComponent have
 * already been handled.
 */
public final class DaggerOnBoardingSocialAuthComponent implements OnBoardingSocialAuthComponent {
  /**
   * Reads the preferences client from the AppComponent on every get() and keeps no copy of its
   * own. Five source bindings below share this one provider object.
   */
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  /**
   * Uncached bridge to the AppComponent's database client. Only the DB user source binding takes
   * it.
   */
  private Provider<DBClient> getDBClientProvider;

  private Provider<DBUserSource> provideDBUserSourceProvider;

  /**
   * Passed to both the premium user use case and the controller login use case. Because
   * DoubleCheck wraps it, every get() from either consumer returns the same GetDBUserUseCase
   * object.
   */
  private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private Provider<PremiumUserUseCase> premiumUserUseCaseProvider;

  /**
   * The field name mentions subscriptions, but the type is PremiumService. Only the premium remote
   * source binding uses it.
   */
  private Provider<PremiumService> getSubscriptionsServiceProvider;

  private Provider<PremiumRemoteSource> premiumRemoteSourceProvider;

  private Provider<PremiumLocalSource> provideControllerPurchaseSourceProvider;

  private Provider<PreferencesSyncTimeSource> providePreferencesSyncTimeSourceProvider;

  private Provider<ControllerUserSource> provideControllerUserSourceProvider;

  private Provider<ApplyDBSource> provideApplyDBSourceProvider;

  /**
   * Shared by the login-success and create-user-success use cases. It takes nine input providers,
   * more than any other binding in this component.
   */
  private Provider<ControllerLoginUseCase> controllerLoginUseCaseProvider;

  private Provider<OnLoginUserSuccessUseCase> onLoginUserSuccessUseCaseProvider;

  private Provider<OnCreateUserSuccessUseCase> onCreateUserSuccessUseCaseProvider;

  private Provider<KeySource> provideKeySourceProvider;

  private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

  private Provider<UserEMailSocialSource> provideUserEMailSocialSourceProvider;

  /**
   * Uncached login service bridge, shared by the create and login social network user source
   * bindings.
   */
  private Provider<LoginService> getLoginServiceProvider;

  private Provider<CreateSocialNetworkUserSource> provideCreateSocialNetworkUserSourceProvider;

  private Provider<PreferencesSocialNetworkSource> providePreferencesSocialNetworkSourceProvider;

  private Provider<LoginSocialNetworkUserSource> provideLoginSocialNetworkUserSourceProvider;

  private Provider<SocialSignInUseCase> socialSignInUseCaseProvider;

  /**
   * Top of the graph. It is the only provider read outside initialize, by
   * injectOnBoardingSocialAuthFragment.
   */
  private Provider<OnBoardingSocialAuthPresenter> onBoardingSocialAuthPresenterProvider;

  /**
   * Private so that only Builder.build() can call it, after defaults are filled and the
   * AppComponent check has passed. Every provider field is assigned during this call and never
   * reassigned afterwards.
   */
  private DaggerOnBoardingSocialAuthComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Returns an empty Builder. The appComponent setter must be called before build(), or build()
   * fails; every other setter is optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the providers in dependency order, because each create call receives provider fields
   * assigned above it. A field read before its assignment is still null. For example, moving
   * controllerLoginUseCaseProvider above getDBUserUseCaseProvider would pass null into the
   * controller login factory. DoubleCheck defers building each wrapped object until its first
   * get(), so this method only links providers together.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Not wrapped in DoubleCheck, so each get() goes back to the AppComponent instead of holding
    // its own instance.
    this.getPreferencesClientProvider = new PreferencesClientProvider(builder.appComponent);
    // Combines the builder's module object with the shared preferences client. The resulting
    // source is memoized, and the same instance reaches every consumer that calls get().
    this.providePreferencesUserSourceProvider =
        DoubleCheck.provider(
            PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(
                builder.preferencesUserSourceImpl, getPreferencesClientProvider));
    // Needs only its module object. It is assigned before the dictionary language and UI language
    // sources because both of those take this provider as input.
    this.provideDBLanguagesSourceProvider =
        DoubleCheck.provider(
            DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(
                builder.dBLanguagesSourceImpl));
    // Combines the preferences client with the languages source. Four consumers receive it later:
    // GetDBUserUseCase, ControllerLoginUseCase and both success use cases.
    this.preferencesDictionaryLanguageSourceProvider =
        DoubleCheck.provider(
            PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(
                builder.preferencesDictionaryLanguageSourceImpl,
                getPreferencesClientProvider,
                provideDBLanguagesSourceProvider));
    // Database client bridge, assigned directly before its only consumer.
    this.getDBClientProvider = new DBClientProvider(builder.appComponent);
    this.provideDBUserSourceProvider =
        DoubleCheck.provider(
            DBUserSourceImpl_ProvideDBUserSourceFactory.create(
                builder.dBUserSourceImpl, getDBClientProvider));
    // Built from three sources: the preferences user, dictionary language and DB user sources. All
    // three must be assigned above it.
    this.getDBUserUseCaseProvider =
        DoubleCheck.provider(
            GetDBUserUseCase_Factory.create(
                providePreferencesUserSourceProvider,
                preferencesDictionaryLanguageSourceProvider,
                provideDBUserSourceProvider));
    // Depends only on GetDBUserUseCase, so it can sit directly after it.
    this.premiumUserUseCaseProvider =
        DoubleCheck.provider(PremiumUserUseCase_Factory.create(getDBUserUseCaseProvider));
    // Bridge to the AppComponent's subscription service, following the same uncached pattern as
    // the other three bridges.
    this.getSubscriptionsServiceProvider =
        new SubscriptionsServiceProvider(builder.appComponent);
    this.premiumRemoteSourceProvider =
        DoubleCheck.provider(
            PremiumRemoteSourceImpl_ProvideFactory.create(
                builder.premiumRemoteSourceImpl, getSubscriptionsServiceProvider));
    // Needs no other provider, only the module object that was either set on the builder or
    // defaulted in build().
    this.provideControllerPurchaseSourceProvider =
        DoubleCheck.provider(
            PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory.create(
                builder.premiumLocalSourceImpl));
    // Third consumer of the shared preferences client.
    this.providePreferencesSyncTimeSourceProvider =
        DoubleCheck.provider(
            PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory.create(
                builder.preferencesSyncTimeSourceImpl, getPreferencesClientProvider));
    this.provideControllerUserSourceProvider =
        DoubleCheck.provider(
            ControllerUserSourceImpl_ProvideControllerUserSourceFactory.create(
                builder.controllerUserSourceImpl));
    // Like the controller user source above, this takes no other provider. Both exist here only as
    // inputs to ControllerLoginUseCase, as do the premium remote, premium local and sync time
    // sources and the premium user use case.
    this.provideApplyDBSourceProvider =
        DoubleCheck.provider(
            ApplyDBSourceImpl_ProvideApplyDBSourceFactory.create(builder.applyDBSourceImpl));
    // The arguments follow the factory's parameter order, and swapping two providers of different
    // types would not compile. All nine inputs are assigned above this point, which makes this the
    // deepest join in the graph.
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
    // Takes the same four inputs as the create-user-success binding below. Both therefore reach
    // one shared ControllerLoginUseCase and the same memoized source instances.
    this.onLoginUserSuccessUseCaseProvider =
        DoubleCheck.provider(
            OnLoginUserSuccessUseCase_Factory.create(
                controllerLoginUseCaseProvider,
                provideDBUserSourceProvider,
                providePreferencesUserSourceProvider,
                preferencesDictionaryLanguageSourceProvider));
    // A separate binding with dependencies identical to the login-success one above. Each gets its
    // own DoubleCheck wrapper, so the two use case objects are distinct while their inputs are
    // shared.
    this.onCreateUserSuccessUseCaseProvider =
        DoubleCheck.provider(
            OnCreateUserSuccessUseCase_Factory.create(
                controllerLoginUseCaseProvider,
                provideDBUserSourceProvider,
                providePreferencesUserSourceProvider,
                preferencesDictionaryLanguageSourceProvider));
    // Module-only source whose sole consumer is SocialSignInUseCase.
    this.provideKeySourceProvider =
        DoubleCheck.provider(
            KeySourceImpl_ProvideKeySourceFactory.create(builder.keySourceImpl));
    // Fourth user of the preferences client and second user of the languages source. That is why
    // both of those providers must already be set when this line runs.
    this.providePreferencesUILanguageSourceProvider =
        DoubleCheck.provider(
            PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(
                builder.preferencesUILanguageSourceImpl,
                getPreferencesClientProvider,
                provideDBLanguagesSourceProvider));
    // Takes no provider input; it only wraps the module object from the builder.
    this.provideUserEMailSocialSourceProvider =
        DoubleCheck.provider(
            UserEMailSocialSourceImpl_ProvideUserEMailSocialSourceFactory.create(
                builder.userEMailSocialSourceImpl));
    // Assigned here because the two social network user sources that follow both take it.
    this.getLoginServiceProvider = new LoginServiceProvider(builder.appComponent);
    this.provideCreateSocialNetworkUserSourceProvider =
        DoubleCheck.provider(
            CreateSocialNetworkUserSourceImpl_ProvideCreateSocialNetworkUserSourceFactory.create(
                builder.createSocialNetworkUserSourceImpl, getLoginServiceProvider));
    // Fifth and last consumer of the preferences client.
    this.providePreferencesSocialNetworkSourceProvider =
        DoubleCheck.provider(
            PreferencesSocialNetworkSourceImpl_ProvidePreferencesSocialNetworkSourceFactory.create(
                builder.preferencesSocialNetworkSourceImpl, getPreferencesClientProvider));
    this.provideLoginSocialNetworkUserSourceProvider =
        DoubleCheck.provider(
            LoginSocialNetworkUserSourceImpl_ProvideLoginSocialNetworkUserSourceFactory.create(
                builder.loginSocialNetworkUserSourceImpl, getLoginServiceProvider));
    // Eight inputs, all assigned above: the two success use cases, and the key, UI language, email
    // social, create user, social network preferences and login user sources. Any reordering that
    // moves one of them below this line would pass null here.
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
    // The presenter depends only on the social sign-in use case. Wrapping it in DoubleCheck gives
    // one presenter per component instance.
    this.onBoardingSocialAuthPresenterProvider =
        DoubleCheck.provider(
            OnBoardingSocialAuthPresenter_Factory.create(socialSignInUseCaseProvider));
  }

  /**
   * Entry point used by the fragment. It delegates to the private helper and ignores that helper's
   * return value.
   */
  @Override
  public void inject(OnBoardingSocialAuthFragment onBoardingSocialAuthFragment) {
    injectOnBoardingSocialAuthFragment(onBoardingSocialAuthFragment);
  }

  /**
   * Reads the memoized presenter, creating it on the first call, and stores it into the fragment
   * through the members injector. Two fragments injected from one component receive the same
   * presenter object, while a component built anew from builder() gives a new one.
   */
  private OnBoardingSocialAuthFragment injectOnBoardingSocialAuthFragment(
      OnBoardingSocialAuthFragment instance) {
    OnBoardingSocialAuthFragment_MembersInjector.injectPresenter(
        instance, onBoardingSocialAuthPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the AppComponent and module objects. Setters may be called in any order and repeated,
   * with the last value winning. build() may also run more than once: each call returns a new
   * component, and all of them share the module objects held by this builder.
   */
  public static final class Builder {
    /**
     * Required, and build() refuses to continue while it is null. The four bridge providers use it
     * to reach the shared clients and services.
     */
    private AppComponent appComponent;

    private PremiumLocalSourceImpl premiumLocalSourceImpl;

    private PremiumRemoteSourceImpl premiumRemoteSourceImpl;

    private UserEMailSocialSourceImpl userEMailSocialSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private KeySourceImpl keySourceImpl;

    private CreateSocialNetworkUserSourceImpl createSocialNetworkUserSourceImpl;

    private LoginSocialNetworkUserSourceImpl loginSocialNetworkUserSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImpl;

    private ControllerUserSourceImpl controllerUserSourceImpl;

    private ApplyDBSourceImpl applyDBSourceImpl;

    /**
     * Private so that builders only come from DaggerOnBoardingSocialAuthComponent.builder().
     */
    private Builder() {}

    @Deprecated
    public Builder onBoardingSocialAuthModule(OnBoardingSocialAuthModule onBoardingSocialAuthModule) {
      Preconditions.checkNotNull(onBoardingSocialAuthModule);
      return this;
    }

    /**
     * Each setter rejects null with checkNotNull. Passing null fails at the call, whereas leaving
     * the setter uncalled lets build() supply a default.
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
      // Stored after the null check, like every other setter; a value set here replaces the
      // default that build() would otherwise create.
      this.createSocialNetworkUserSourceImpl =
          Preconditions.checkNotNull(createSocialNetworkUserSourceImpl);
      return this;
    }

    @Deprecated
    public Builder loginEMailUserSourceImpl(LoginEMailUserSourceImpl loginEMailUserSourceImpl) {
      Preconditions.checkNotNull(loginEMailUserSourceImpl);
      return this;
    }

    public Builder loginSocialNetworkUserSourceImpl(
        LoginSocialNetworkUserSourceImpl loginSocialNetworkUserSourceImpl) {
      this.loginSocialNetworkUserSourceImpl =
          Preconditions.checkNotNull(loginSocialNetworkUserSourceImpl);
      return this;
    }

    @Deprecated
    public Builder restorePasswordSourceImpl(RestorePasswordSourceImpl restorePasswordSourceImpl) {
      Preconditions.checkNotNull(restorePasswordSourceImpl);
      return this;
    }

    public Builder preferencesUILanguageSourceImpl(
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl =
          Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

    /**
     * Stored only if non-null. This single module object feeds the languages source, which in turn
     * reaches both the dictionary and UI language sources.
     */
    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    public Builder preferencesSocialNetworkSourceImpl(
        PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImpl) {
      this.preferencesSocialNetworkSourceImpl =
          Preconditions.checkNotNull(preferencesSocialNetworkSourceImpl);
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

    public Builder preferencesSyncTimeSourceImpl(
        PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImpl) {
      this.preferencesSyncTimeSourceImpl = Preconditions.checkNotNull(preferencesSyncTimeSourceImpl);
      return this;
    }

    public Builder controllerUserSourceImpl(ControllerUserSourceImpl controllerUserSourceImpl) {
      this.controllerUserSourceImpl = Preconditions.checkNotNull(controllerUserSourceImpl);
      return this;
    }

    public Builder applyDBSourceImpl(ApplyDBSourceImpl applyDBSourceImpl) {
      this.applyDBSourceImpl = Preconditions.checkNotNull(applyDBSourceImpl);
      return this;
    }

    /**
     * The only setter whose value has no default, so skipping it makes build() fail.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fills every unset module field with a new instance from its no-arg constructor, then checks
     * the AppComponent. That check throws an IllegalStateException naming AppComponent if it was
     * never set.
     */
    public OnBoardingSocialAuthComponent build() {
      // Defaults are written back into the builder fields, so a later build() reuses these
      // instances instead of creating new ones.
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
      if (loginSocialNetworkUserSourceImpl == null) {
        this.loginSocialNetworkUserSourceImpl = new LoginSocialNetworkUserSourceImpl();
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
      // Runs after the defaults. A missing AppComponent still leaves the default modules stored on
      // the builder, but the exception is thrown before any component is constructed.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Passes the builder itself, because initialize reads its fields directly rather than
      // through getters.
      return new DaggerOnBoardingSocialAuthComponent(this);
    }
  }

  /**
   * Adapts one AppComponent accessor to the Provider interface. It holds no cache, so each get()
   * calls getPreferencesClient again.
   */
  private static class PreferencesClientProvider implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    PreferencesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      // A null from the AppComponent becomes a NullPointerException with this message instead of
      // reaching the sources.
      return Preconditions.checkNotNull(
          appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the database client. Its value flows only into the DB user source.
   */
  private static class DBClientProvider implements Provider<DBClient> {
    private final AppComponent appComponent;

    DBClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DBClient get() {
      return Preconditions.checkNotNull(
          appComponent.getDBClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls getSubscriptionsService even though the provided type is PremiumService. As in the other
   * adapters, a null result throws instead of being returned.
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

  /**
   * Adapter for the login service, shared by the create and login social network user source
   * bindings. Like the other three adapters, it never stores the value it returns.
   */
  private static class LoginServiceProvider implements Provider<LoginService> {
    private final AppComponent appComponent;

    LoginServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoginService get() {
      return Preconditions.checkNotNull(
          appComponent.getLoginService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
