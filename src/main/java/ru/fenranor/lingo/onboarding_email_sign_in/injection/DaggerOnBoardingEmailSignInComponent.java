/*
 * Assembles the object graph behind the email sign-in onboarding screen. A Builder collects
 * fourteen source module instances and a required AppComponent, and the constructor passes them to
 * initialize, which wires 25 provider fields. The 21 provider fields built from factories are
 * wrapped in DoubleCheck, so each object is made lazily on its first get() and then reused for the
 * life of this component. The other four are adapters that ask the AppComponent for the
 * preferences client, database client, login service or subscriptions service on every get().
 * inject pulls the presenter, and that first get() is what starts the cascade down through the use
 * cases to the leaf sources.
 */
package ru.fenranor.lingo.onboarding_email_sign_in.injection;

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
import ru.fenranor.lingo.onboarding_email_sign_in.OnBoardingEmailSignInFragment;
import ru.fenranor.lingo.onboarding_email_sign_in.OnBoardingEmailSignInFragment_MembersInjector;
import ru.fenranor.lingo.onboarding_email_sign_in.OnBoardingEmailSignInPresenter;
import ru.fenranor.lingo.onboarding_email_sign_in.OnBoardingEmailSignInPresenter_Factory;
import ru.fenranor.lingo.sign_in.source.CreateSocialNetworkUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
import ru.fenranor.lingo.sign_in.source.KeySource;
import ru.fenranor.lingo.sign_in.source.KeySourceImpl;
import ru.fenranor.lingo.sign_in.source.KeySourceImpl_ProvideKeySourceFactory;
import ru.fenranor.lingo.sign_in.source.LoginEMailUserSource;
import ru.fenranor.lingo.sign_in.source.LoginEMailUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.LoginEMailUserSourceImpl_ProvideLoginEMailUserSourceFactory;
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.RestorePasswordSource;
import ru.fenranor.lingo.sign_in.source.RestorePasswordSourceImpl;
import ru.fenranor.lingo.sign_in.source.RestorePasswordSourceImpl_ProvideRestorePasswordSourceFactory;
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSourceImpl;
import ru.fenranor.lingo.sign_in.usecase.EMailSignInUseCase;
import ru.fenranor.lingo.sign_in.usecase.EMailSignInUseCase_Factory;
import ru.fenranor.lingo.sign_in.usecase.OnLoginUserSuccessUseCase;
import ru.fenranor.lingo.sign_in.usecase.OnLoginUserSuccessUseCase_Factory;
import ru.fenranor.lingo.sign_in.usecase.RestorePasswordUseCase;
import ru.fenranor.lingo.sign_in.usecase.RestorePasswordUseCase_Factory;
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
 * One component instance caches one presenter and the whole tree under it. A caller that needs
 * fresh objects must build a new component through builder() rather than reuse this one.
 */
public final class DaggerOnBoardingEmailSignInComponent implements OnBoardingEmailSignInComponent {
  /**
   * This adapter is not cached, so each get() goes back to the AppComponent. initialize hands the
   * same provider to five preference-backed sources: user, dictionary language, sync time, UI
   * language and social network.
   */
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource>
      providePreferencesDictionaryLanguageSourceProvider;

  private Provider<PremiumLocalSource> provideControllerPurchaseSourceProvider;

  private Provider<PremiumService> getSubscriptionsServiceProvider;

  private Provider<PremiumRemoteSource> providePremiumRemoteSourceProvider;

  private Provider<DBClient> getDBClientProvider;

  private Provider<DBUserSource> provideDBUserSourceProvider;

  /**
   * Shared by premiumUserUseCaseProvider and controllerLoginUseCaseProvider. Because it is a
   * DoubleCheck provider, any get() through it returns the one GetDBUserUseCase made for this
   * component.
   */
  private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private Provider<PremiumUserUseCase> premiumUserUseCaseProvider;

  private Provider<PreferencesSyncTimeSource> providePreferencesSyncTimeSourceProvider;

  private Provider<ControllerUserSource> provideControllerUserSourceProvider;

  /**
   * Shared by the dictionary-language and UI-language preference sources, so both of them reach a
   * single cached DB languages source.
   */
  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<ApplyDBSource> provideApplyDBSourceProvider;

  private Provider<ControllerLoginUseCase> controllerLoginUseCaseProvider;

  private Provider<KeySource> provideKeySourceProvider;

  private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

  private Provider<LoginService> getLoginServiceProvider;

  private Provider<LoginEMailUserSource> provideLoginEMailUserSourceProvider;

  private Provider<PreferencesSocialNetworkSource> providePreferencesSocialNetworkSourceProvider;

  private Provider<OnLoginUserSuccessUseCase> onLoginUserSuccessUseCaseProvider;

  private Provider<EMailSignInUseCase> eMailSignInUseCaseProvider;

  private Provider<RestorePasswordSource> provideRestorePasswordSourceProvider;

  private Provider<RestorePasswordUseCase> restorePasswordUseCaseProvider;

  /**
   * The only provider field read outside initialize; injectOnBoardingEmailSignInFragment pulls
   * from it.
   */
  private Provider<OnBoardingEmailSignInPresenter> onBoardingEmailSignInPresenterProvider;

  /**
   * Private, so Builder.build is the only way in. By the time it runs, every module argument is
   * non-null (either set or defaulted) and appComponent has passed checkBuilderRequirement.
   */
  private DaggerOnBoardingEmailSignInComponent(
      PremiumLocalSourceImpl premiumLocalSourceImpl,
      PremiumRemoteSourceImpl premiumRemoteSourceImpl,
      DBUserSourceImpl dBUserSourceImpl,
      KeySourceImpl keySourceImpl,
      LoginEMailUserSourceImpl loginEMailUserSourceImpl,
      RestorePasswordSourceImpl restorePasswordSourceImpl,
      PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl,
      DBLanguagesSourceImpl dBLanguagesSourceImpl,
      PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImpl,
      PreferencesUserSourceImpl preferencesUserSourceImpl,
      PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl,
      PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImpl,
      ControllerUserSourceImpl controllerUserSourceImpl,
      ApplyDBSourceImpl applyDBSourceImpl,
      AppComponent appComponentParam) {
    initialize(
        premiumLocalSourceImpl,
        premiumRemoteSourceImpl,
        dBUserSourceImpl,
        keySourceImpl,
        loginEMailUserSourceImpl,
        restorePasswordSourceImpl,
        preferencesUILanguageSourceImpl,
        dBLanguagesSourceImpl,
        preferencesSocialNetworkSourceImpl,
        preferencesUserSourceImpl,
        preferencesDictionaryLanguageSourceImpl,
        preferencesSyncTimeSourceImpl,
        controllerUserSourceImpl,
        applyDBSourceImpl,
        appComponentParam);
  }

  /**
   * Each call returns a new Builder with no fields set; state is never shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments is a dependency order. Each create call receives the current value of
   * the provider fields passed to it, so a field must be assigned before any later factory names
   * it. Example: provideDBLanguagesSourceProvider is set before
   * providePreferencesDictionaryLanguageSourceProvider, which takes it as an argument. If those
   * two steps were swapped, the dictionary factory would be given a null provider instead of the
   * cached one.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final PremiumLocalSourceImpl premiumLocalSourceImpl,
      final PremiumRemoteSourceImpl premiumRemoteSourceImpl,
      final DBUserSourceImpl dBUserSourceImpl,
      final KeySourceImpl keySourceImpl,
      final LoginEMailUserSourceImpl loginEMailUserSourceImpl,
      final RestorePasswordSourceImpl restorePasswordSourceImpl,
      final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl,
      final DBLanguagesSourceImpl dBLanguagesSourceImpl,
      final PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImpl,
      final PreferencesUserSourceImpl preferencesUserSourceImpl,
      final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl,
      final PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImpl,
      final ControllerUserSourceImpl controllerUserSourceImpl,
      final ApplyDBSourceImpl applyDBSourceImpl,
      final AppComponent appComponentParam) {
    // Assigned first because five of the sources below take it as an input.
    this.getPreferencesClientProvider = new AppComponentGetPreferencesClientProvider(appComponentParam);
    this.providePreferencesUserSourceProvider =
        DoubleCheck.provider(
            PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(
                preferencesUserSourceImpl, getPreferencesClientProvider));
    // Has to precede the dictionary-language source below and the UI-language source further down,
    // since both receive this provider.
    this.provideDBLanguagesSourceProvider =
        DoubleCheck.provider(
                DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImpl));
    this.providePreferencesDictionaryLanguageSourceProvider =
        DoubleCheck.provider(
            PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(
                preferencesDictionaryLanguageSourceImpl,
                getPreferencesClientProvider,
                provideDBLanguagesSourceProvider));
    // The database client adapter must exist before the DB user source factory that consumes it on
    // the next step.
    this.getDBClientProvider = new AppComponentGetDBClientProvider(appComponentParam);
    this.provideDBUserSourceProvider =
        DoubleCheck.provider(
            DBUserSourceImpl_ProvideDBUserSourceFactory.create(
                dBUserSourceImpl, getDBClientProvider));
    // Combines the preferences user source, the dictionary-language source and the DB user source,
    // all three already assigned above. Its result is reused by two later use cases.
    this.getDBUserUseCaseProvider =
        DoubleCheck.provider(
            GetDBUserUseCase_Factory.create(
                providePreferencesUserSourceProvider,
                providePreferencesDictionaryLanguageSourceProvider,
                provideDBUserSourceProvider));
    // Its only input is the cached GetDBUserUseCase provider, the same one handed to the
    // controller login use case. Both therefore reach one instance.
    this.premiumUserUseCaseProvider =
        DoubleCheck.provider(PremiumUserUseCase_Factory.create(getDBUserUseCaseProvider));
    // The AppComponent's subscriptions service is exposed here as PremiumService, and only the
    // premium remote source consumes it.
    this.getSubscriptionsServiceProvider =
        new AppComponentGetSubscriptionsServiceProvider(appComponentParam);
    this.providePremiumRemoteSourceProvider =
        DoubleCheck.provider(
            PremiumRemoteSourceImpl_ProvideFactory.create(
                premiumRemoteSourceImpl, getSubscriptionsServiceProvider));
    // Takes just its module instance, with no other providers.
    this.provideControllerPurchaseSourceProvider =
        DoubleCheck.provider(
            PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory.create(
                premiumLocalSourceImpl));
    this.providePreferencesSyncTimeSourceProvider =
        DoubleCheck.provider(
            PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory.create(
                preferencesSyncTimeSourceImpl,
                getPreferencesClientProvider));
    this.provideControllerUserSourceProvider =
        DoubleCheck.provider(
            ControllerUserSourceImpl_ProvideControllerUserSourceFactory.create(
                controllerUserSourceImpl));
    this.provideApplyDBSourceProvider =
        DoubleCheck.provider(
            ApplyDBSourceImpl_ProvideApplyDBSourceFactory.create(applyDBSourceImpl));
    // Needs nine providers. Each is assigned earlier in this method: the DB user and premium user
    // use cases, the remote and local premium sources, and the preferences user, sync time and
    // dictionary-language sources. The controller user and apply DB sources complete the nine.
    // Moving this block above any of them would pass a null provider.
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
    // Built on the cached controller login use case and three sources that are already in place.
    // The email sign-in use case needs it, so it is assigned before that use case.
    this.onLoginUserSuccessUseCaseProvider =
        DoubleCheck.provider(
            OnLoginUserSuccessUseCase_Factory.create(
                controllerLoginUseCaseProvider,
                provideDBUserSourceProvider,
                providePreferencesUserSourceProvider,
                providePreferencesDictionaryLanguageSourceProvider));
    this.provideKeySourceProvider =
        DoubleCheck.provider(KeySourceImpl_ProvideKeySourceFactory.create(keySourceImpl));
    // Receives the same cached DB languages provider as the dictionary-language source, along with
    // the shared preferences client adapter.
    this.providePreferencesUILanguageSourceProvider =
        DoubleCheck.provider(
            PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(
                preferencesUILanguageSourceImpl,
                getPreferencesClientProvider,
                provideDBLanguagesSourceProvider));
    // One login service adapter feeds two consumers: the email login source here and the restore
    // password source further down.
    this.getLoginServiceProvider = new AppComponentGetLoginServiceProvider(appComponentParam);
    this.provideLoginEMailUserSourceProvider =
        DoubleCheck.provider(
            LoginEMailUserSourceImpl_ProvideLoginEMailUserSourceFactory.create(
                loginEMailUserSourceImpl,
                getLoginServiceProvider));
    this.providePreferencesSocialNetworkSourceProvider =
        DoubleCheck.provider(
            PreferencesSocialNetworkSourceImpl_ProvidePreferencesSocialNetworkSourceFactory.create(
                preferencesSocialNetworkSourceImpl,
                getPreferencesClientProvider));
    // Assembled only after all five of its inputs exist: the login-success use case, the key
    // source, the UI-language source, the email login source and the social network source.
    this.eMailSignInUseCaseProvider =
        DoubleCheck.provider(
            EMailSignInUseCase_Factory.create(
                onLoginUserSuccessUseCaseProvider,
                provideKeySourceProvider,
                providePreferencesUILanguageSourceProvider,
                provideLoginEMailUserSourceProvider,
                providePreferencesSocialNetworkSourceProvider));
    this.provideRestorePasswordSourceProvider =
        DoubleCheck.provider(
            RestorePasswordSourceImpl_ProvideRestorePasswordSourceFactory.create(
                restorePasswordSourceImpl,
                getLoginServiceProvider));
    // Depends only on the restore password source that was assigned just above it.
    this.restorePasswordUseCaseProvider =
        DoubleCheck.provider(RestorePasswordUseCase_Factory.create(provideRestorePasswordSourceProvider));
    // Assigned last, because it needs both the email sign-in use case and the restore password use
    // case.
    this.onBoardingEmailSignInPresenterProvider =
        DoubleCheck.provider(
            OnBoardingEmailSignInPresenter_Factory.create(
                eMailSignInUseCaseProvider, restorePasswordUseCaseProvider));
  }

  /**
   * Repeated calls on one component give each fragment the same cached presenter. A
   * NullPointerException from an AppComponent getter surfaces here if building the chain reaches a
   * getter that returns null.
   */
  @Override
  public void inject(OnBoardingEmailSignInFragment fragment) {
    injectOnBoardingEmailSignInFragment(fragment);
  }

  /**
   * Returns the instance it was given; inject discards that return value.
   */
  private OnBoardingEmailSignInFragment injectOnBoardingEmailSignInFragment(
      OnBoardingEmailSignInFragment instance) {
    // The first get() here builds the presenter, and through it every provider it depends on.
    // Later calls return the cached object.
    OnBoardingEmailSignInFragment_MembersInjector.injectPresenter(
        instance, onBoardingEmailSignInPresenterProvider.get());
    return instance;
  }

  /**
   * Every module field is optional and gets a no-argument instance in build() when left unset.
   * appComponent is the only input that must be supplied.
   */
  public static final class Builder {
    private PremiumLocalSourceImpl premiumLocalSourceImpl;

    private PremiumRemoteSourceImpl premiumRemoteSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private KeySourceImpl keySourceImpl;

    private LoginEMailUserSourceImpl loginEMailUserSourceImpl;

    private RestorePasswordSourceImpl restorePasswordSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImpl;

    private ControllerUserSourceImpl controllerUserSourceImpl;

    private ApplyDBSourceImpl applyDBSourceImpl;

    private AppComponent appComponent;

    /**
     * Private so that builder() remains the only entry point.
     */
    private Builder() {}

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder onBoardingEmailSignInModule(OnBoardingEmailSignInModule onBoardingEmailSignInModule) {
      // Still rejects null with a NullPointerException. The argument is otherwise dropped and
      // nothing is stored.
      Preconditions.checkNotNull(onBoardingEmailSignInModule);
      return this;
    }

    public Builder premiumLocalSourceImpl(PremiumLocalSourceImpl premiumLocalSourceImpl) {
      // Each setter throws a NullPointerException on null, so passing null cannot clear a field
      // back to its default. Calling a setter twice keeps the last value.
      this.premiumLocalSourceImpl = Preconditions.checkNotNull(premiumLocalSourceImpl);
      return this;
    }

    public Builder premiumRemoteSourceImpl(PremiumRemoteSourceImpl premiumRemoteSourceImpl) {
      this.premiumRemoteSourceImpl = Preconditions.checkNotNull(premiumRemoteSourceImpl);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder userEMailSocialSourceImpl(UserEMailSocialSourceImpl userEMailSocialSourceImpl) {
      // Same pattern as the other no-op setters: a null check, then the value is ignored.
      Preconditions.checkNotNull(userEMailSocialSourceImpl);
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

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder createSocialNetworkUserSourceImpl(
        CreateSocialNetworkUserSourceImpl createSocialNetworkUserSourceImpl) {
      // Null check only; the instance is never stored or passed to the component.
      Preconditions.checkNotNull(createSocialNetworkUserSourceImpl);
      return this;
    }

    public Builder loginEMailUserSourceImpl(LoginEMailUserSourceImpl loginEMailUserSourceImpl) {
      this.loginEMailUserSourceImpl = Preconditions.checkNotNull(loginEMailUserSourceImpl);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder loginSocialNetworkUserSourceImpl(
        LoginSocialNetworkUserSourceImpl loginSocialNetworkUserSourceImpl) {
      // Null check only; the component never uses this instance.
      Preconditions.checkNotNull(loginSocialNetworkUserSourceImpl);
      return this;
    }

    public Builder restorePasswordSourceImpl(RestorePasswordSourceImpl restorePasswordSourceImpl) {
      this.restorePasswordSourceImpl = Preconditions.checkNotNull(restorePasswordSourceImpl);
      return this;
    }

    public Builder preferencesUILanguageSourceImpl(
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl =
          Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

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
      this.preferencesSyncTimeSourceImpl =
          Preconditions.checkNotNull(preferencesSyncTimeSourceImpl);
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

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Defaults are written back into the builder's own fields. A second build() on the same
     * builder therefore reuses those module instances, while each resulting component still keeps
     * its own cached providers.
     */
    public OnBoardingEmailSignInComponent build() {
      if (premiumLocalSourceImpl == null) {
        this.premiumLocalSourceImpl = new PremiumLocalSourceImpl();
      }
      if (premiumRemoteSourceImpl == null) {
        this.premiumRemoteSourceImpl = new PremiumRemoteSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      if (keySourceImpl == null) {
        this.keySourceImpl = new KeySourceImpl();
      }
      if (loginEMailUserSourceImpl == null) {
        this.loginEMailUserSourceImpl = new LoginEMailUserSourceImpl();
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
      // Throws IllegalStateException if appComponent was never set. The check runs after the
      // defaults are filled in, so the builder already holds those new instances when it fails.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every constructor parameter has a different type, so a mistake in argument order fails to
      // compile instead of quietly miswiring a module.
      return new DaggerOnBoardingEmailSignInComponent(
          premiumLocalSourceImpl,
          premiumRemoteSourceImpl,
          dBUserSourceImpl,
          keySourceImpl,
          loginEMailUserSourceImpl,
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
   * Does no caching: each get() calls getLoginService again. Two sources, email login and restore
   * password, are given this adapter.
   */
  private static class AppComponentGetLoginServiceProvider implements Provider<LoginService> {
    private final AppComponent appComponent;

    AppComponentGetLoginServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoginService get() {
      // A null from the AppComponent becomes a NullPointerException carrying this message, not a
      // null dependency passed further down.
      return Preconditions.checkNotNull(
          appComponent.getLoginService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the subscriptions service as PremiumService. The premium remote source factory is its
   * only consumer.
   */
  private static class AppComponentGetSubscriptionsServiceProvider implements Provider<PremiumService> {
    private final AppComponent appComponent;

    AppComponentGetSubscriptionsServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PremiumService get() {
      // Queries the AppComponent on every call and rejects null with the same message used by the
      // other adapters.
      return Preconditions.checkNotNull(
          appComponent.getSubscriptionsService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The DB user source factory is the only consumer of this adapter.
   */
  private static class AppComponentGetDBClientProvider implements Provider<DBClient> {
    private final AppComponent appComponent;

    AppComponentGetDBClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DBClient get() {
      // A fresh call to getDBClient happens on each get(); a null result throws before it can
      // reach the DB user source.
      return Preconditions.checkNotNull(
          appComponent.getDBClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by five preference-backed sources. Because nothing is cached here, any of them that
   * calls get() triggers a new getPreferencesClient call on the AppComponent.
   */
  private static class AppComponentGetPreferencesClientProvider implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    AppComponentGetPreferencesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      // A null preferences client is turned into a NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.getPreferencesClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
