/*
 * Builds and holds the object graph that supplies the email sign-up presenter to
 * OnBoardingEmailSignUpFragment. The Builder gathers a required AppComponent and twelve source
 * objects, creating any that were not given with a no-argument constructor, and passes them to the
 * private constructor, which wires a chain of providers in initialize. Four small provider classes
 * pull the preferences client, database client, premium service and login service from the
 * AppComponent. Every other provider is wrapped by DoubleCheck, so each object is built on first
 * request and then reused for the life of this component. Only inject reads from the graph, by
 * asking for the presenter, which reaches the rest of the chain through its own dependencies.
 */
package ru.fenranor.lingo.onboarding_email_sign_up.injection;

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
import ru.fenranor.lingo.onboarding_email_sign_up.OnBoardingEmailSignUpFragment;
import ru.fenranor.lingo.onboarding_email_sign_up.OnBoardingEmailSignUpFragment_MembersInjector;
import ru.fenranor.lingo.onboarding_email_sign_up.OnBoardingEmailSignUpPresenter;
import ru.fenranor.lingo.onboarding_email_sign_up.OnBoardingEmailSignUpPresenter_Factory;
import ru.fenranor.lingo.sign_in.source.CreateSocialNetworkUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
import ru.fenranor.lingo.sign_in.source.KeySource;
import ru.fenranor.lingo.sign_in.source.KeySourceImpl;
import ru.fenranor.lingo.sign_in.source.KeySourceImpl_ProvideKeySourceFactory;
import ru.fenranor.lingo.sign_in.source.LoginSocialNetworkUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.RestorePasswordSourceImpl;
import ru.fenranor.lingo.sign_in.source.UserEMailSocialSourceImpl;
import ru.fenranor.lingo.sign_in.usecase.OnCreateUserSuccessUseCase;
import ru.fenranor.lingo.sign_in.usecase.OnCreateUserSuccessUseCase_Factory;
import ru.fenranor.lingo.sign_up.EMailSignUpUseCase;
import ru.fenranor.lingo.sign_up.EMailSignUpUseCase_Factory;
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
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSourceImpl;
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOnBoardingEmailSignUpComponent implements OnBoardingEmailSignUpComponent {
  // Set once in initialize and never reassigned; like the other DoubleCheck-wrapped fields here,
  // it returns the same object on every get after the first.
  private Provider<ApplyDBSource> provideApplyDBSourceProvider;

  private Provider<ControllerUserSource> provideControllerUserSourceProvider;

  private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  // Not cached. Each get asks the AppComponent again, and this provider is passed to four
  // factories: the user, dictionary-language, sync-time and UI-language sources.
  private Provider<PreferencesClient> getPreferencesClientProvider;

  // Uncached pass-through to AppComponent.getDBClient, consumed only by the database user source
  // factory.
  private Provider<DBClient> getDBClientProvider;

  private Provider<DBUserSource> provideDBUserSourceProvider;

  // Passed to both the premium-user use case and the controller login use case, so both receive
  // the same GetDBUserUseCase instance.
  private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private Provider<PremiumUserUseCase> premiumUserUseCaseProvider;

  private Provider<PremiumRemoteSource> premiumRemoteSourceProvider;

  // Backed by AppComponent.getSubscriptionsService, whose result is typed as PremiumService; it
  // feeds only the premium remote source.
  private Provider<PremiumService> getSubscriptionsServiceProvider;

  private Provider<PremiumLocalSource> provideControllerPurchaseSourceProvider;

  private Provider<PreferencesSyncTimeSource> providePreferencesSyncTimeSourceProvider;

  private Provider<ControllerLoginUseCase> controllerLoginUseCaseProvider;

  // Consumed only by the email sign-up use case.
  private Provider<OnCreateUserSuccessUseCase> onCreateUserSuccessUseCaseProvider;

  private Provider<LoginService> getLoginServiceProvider;

  private Provider<CreateEMailUserSource> provideCreateEMailUserSourceProvider;

  private Provider<KeySource> provideKeySourceProvider;

  private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

  private Provider<EMailSignUpUseCase> eMailSignUpUseCaseProvider;

  // Last link of the chain and the only provider read outside initialize.
  private Provider<OnBoardingEmailSignUpPresenter> onBoardingEmailSignUpPresenterProvider;

  // Private, so instances come only from Builder.build, which ensures every argument is non-null:
  // the setters reject null, the sources get defaults and the AppComponent is required. The
  // constructor just forwards the arguments to initialize.
  private DaggerOnBoardingEmailSignUpComponent(
      PremiumLocalSourceImpl premiumLocalSourceImplParam,
      PremiumRemoteSourceImpl premiumRemoteSourceImplParam,
      DBUserSourceImpl dBUserSourceImplParam,
      KeySourceImpl keySourceImplParam,
      CreateEMailUserSourceImpl createEMailUserSourceImplParam,
      DBLanguagesSourceImpl dBLanguagesSourceImplParam,
      PreferencesUserSourceImpl preferencesUserSourceImplParam,
      PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
      PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImplParam,
      ControllerUserSourceImpl controllerUserSourceImplParam,
      ApplyDBSourceImpl applyDBSourceImplParam,
      AppComponent appComponentParam) {

    initialize(premiumLocalSourceImplParam, premiumRemoteSourceImplParam, dBUserSourceImplParam, keySourceImplParam, createEMailUserSourceImplParam, dBLanguagesSourceImplParam, preferencesUserSourceImplParam, preferencesUILanguageSourceImplParam, preferencesDictionaryLanguageSourceImplParam, preferencesSyncTimeSourceImplParam, controllerUserSourceImplParam, applyDBSourceImplParam, appComponentParam);

  }

  // Each call returns a fresh Builder, so values set on one builder never carry over to another.
  public static Builder builder() {
    return new Builder();
  }

  // Assigns the providers in dependency order. Each factory's create receives the provider fields
  // as they stand at that moment, so a field must be assigned before any line that passes it on;
  // otherwise that factory would be handed null instead of a provider. Nothing is constructed
  // here, because objects are only built when the presenter is first requested.
  private void initialize(
        final PremiumLocalSourceImpl premiumLocalSourceImplParam,
        final PremiumRemoteSourceImpl premiumRemoteSourceImplParam,
        final DBUserSourceImpl dBUserSourceImplParam,
        final KeySourceImpl keySourceImplParam,
        final CreateEMailUserSourceImpl createEMailUserSourceImplParam,
        final DBLanguagesSourceImpl dBLanguagesSourceImplParam,
        final PreferencesUserSourceImpl preferencesUserSourceImplParam,
        final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
        final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
        final PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImplParam,
        final ControllerUserSourceImpl controllerUserSourceImplParam,
        final ApplyDBSourceImpl applyDBSourceImplParam,
        final AppComponent appComponentParam) {

    // Assigned first because four later factories take it, starting with the user source on the
    // next line.
    this.getPreferencesClientProvider = new PreferencesClientProvider(appComponentParam);
    this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(preferencesUserSourceImplParam, getPreferencesClientProvider));
    // Assigned before both the dictionary-language source and the later UI-language source, so
    // both receive one shared DBLanguagesSource.
    this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImplParam));
    this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    // The database client must exist before the database user source that takes it on the next
    // line.
    this.getDBClientProvider = new DBClientProvider(appComponentParam);
    this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(dBUserSourceImplParam, getDBClientProvider));
    // Depends on the preferences user, dictionary-language and database user sources, all three of
    // which are assigned above it.
    this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
    this.premiumUserUseCaseProvider = DoubleCheck.provider(PremiumUserUseCase_Factory.create(getDBUserUseCaseProvider));
    this.getSubscriptionsServiceProvider = new PremiumServiceProvider(appComponentParam);
    // The premium service provider from the line above is passed in here together with the
    // supplied PremiumRemoteSourceImpl.
    this.premiumRemoteSourceProvider = DoubleCheck.provider(PremiumRemoteSourceImpl_ProvideFactory.create(premiumRemoteSourceImplParam, getSubscriptionsServiceProvider));
    this.provideControllerPurchaseSourceProvider = DoubleCheck.provider(PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory.create(premiumLocalSourceImplParam));
    this.providePreferencesSyncTimeSourceProvider = DoubleCheck.provider(PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory.create(preferencesSyncTimeSourceImplParam, getPreferencesClientProvider));
    this.provideControllerUserSourceProvider = DoubleCheck.provider(ControllerUserSourceImpl_ProvideControllerUserSourceFactory.create(controllerUserSourceImplParam));
    this.provideApplyDBSourceProvider = DoubleCheck.provider(ApplyDBSourceImpl_ProvideApplyDBSourceFactory.create(applyDBSourceImplParam));
    // Takes nine providers, and each of them must already be assigned. That is why the sync-time,
    // controller-user and apply-DB sources are set up immediately before this line. It also
    // receives the same GetDBUserUseCase provider that the premium-user use case holds.
    this.controllerLoginUseCaseProvider = DoubleCheck.provider(ControllerLoginUseCase_Factory.create(getDBUserUseCaseProvider, premiumUserUseCaseProvider, premiumRemoteSourceProvider, provideControllerPurchaseSourceProvider, providePreferencesUserSourceProvider, providePreferencesSyncTimeSourceProvider, preferencesDictionaryLanguageSourceProvider, provideControllerUserSourceProvider, provideApplyDBSourceProvider));
    // Reuses the same controller login use case, database user source, preferences user source and
    // dictionary-language source that earlier links were given.
    this.onCreateUserSuccessUseCaseProvider = DoubleCheck.provider(OnCreateUserSuccessUseCase_Factory.create(controllerLoginUseCaseProvider, provideDBUserSourceProvider, providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider));
    // The login service is only needed by the create-email source, so it is assigned just before
    // that source.
    this.getLoginServiceProvider = new LoginServiceProvider(appComponentParam);
    this.provideCreateEMailUserSourceProvider = DoubleCheck.provider(CreateEMailUserSourceImpl_ProvideCreateEMailUserSourceFactory.create(createEMailUserSourceImplParam, getLoginServiceProvider));
    this.provideKeySourceProvider = DoubleCheck.provider(KeySourceImpl_ProvideKeySourceFactory.create(keySourceImplParam));
    this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    // Depends on four providers, the on-create-user-success use case and the create-email, key and
    // UI-language sources, and all four must be assigned above.
    this.eMailSignUpUseCaseProvider = DoubleCheck.provider(EMailSignUpUseCase_Factory.create(onCreateUserSuccessUseCaseProvider, provideCreateEMailUserSourceProvider, provideKeySourceProvider, providePreferencesUILanguageSourceProvider));
    // The presenter takes only the sign-up use case. Everything else reaches it through that
    // provider.
    this.onBoardingEmailSignUpPresenterProvider = DoubleCheck.provider(OnBoardingEmailSignUpPresenter_Factory.create(eMailSignUpUseCaseProvider));
  }

  @Override
  public void inject(OnBoardingEmailSignUpFragment fragment) {
    injectOnBoardingEmailSignUpFragment(fragment);
  }

  private OnBoardingEmailSignUpFragment injectOnBoardingEmailSignUpFragment(
      OnBoardingEmailSignUpFragment instance) {
    // The first call makes the presenter provider build the presenter, pulling in whatever of the
    // use cases and sources its dependencies require. Later calls return the cached presenter
    // without building anything again.
    OnBoardingEmailSignUpFragment_MembersInjector.injectPresenter(instance, onBoardingEmailSignUpPresenterProvider.get());
    // The returned value is the instance that was passed in, and inject discards it.
    return instance;
  }

  // Every setter rejects null with Preconditions.checkNotNull, so a field stays null only if its
  // setter was never called. build relies on this to decide which defaults to create.
  public static final class Builder {
    private PremiumLocalSourceImpl premiumLocalSourceImpl;

    private PremiumRemoteSourceImpl premiumRemoteSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private KeySourceImpl keySourceImpl;

    private CreateEMailUserSourceImpl createEMailUserSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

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
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder onBoardingEmailSignUpModule(OnBoardingEmailSignUpModule onBoardingEmailSignUpModule) {
      // The argument is still null-checked, so passing null throws NullPointerException even
      // though the value is never stored.
      Preconditions.checkNotNull(onBoardingEmailSignUpModule);
      return this;
    }

    public Builder premiumLocalSourceImpl(PremiumLocalSourceImpl premiumLocalSourceImpl) {
      // Calling a setter again replaces the earlier value, so the last value set before build is
      // the one used.
      this.premiumLocalSourceImpl = Preconditions.checkNotNull(premiumLocalSourceImpl);
      return this;
    }

    public Builder premiumRemoteSourceImpl(PremiumRemoteSourceImpl premiumRemoteSourceImpl) {
      this.premiumRemoteSourceImpl = Preconditions.checkNotNull(premiumRemoteSourceImpl);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder userEMailSocialSourceImpl(
        UserEMailSocialSourceImpl userEMailSocialSourceImpl) {
      // Like the other deprecated setters, this rejects null but keeps nothing, so the component
      // never sees the value.
      Preconditions.checkNotNull(userEMailSocialSourceImpl);
      return this;
    }

    public Builder dBUserSourceImpl(DBUserSourceImpl dBUserSourceImpl) {
      // The instance given here, or a default, is what initialize passes to the database user
      // source factory.
      this.dBUserSourceImpl = Preconditions.checkNotNull(dBUserSourceImpl);
      return this;
    }

    public Builder keySourceImpl(KeySourceImpl keySourceImpl) {
      this.keySourceImpl = Preconditions.checkNotNull(keySourceImpl);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder createSocialNetworkUserSourceImpl(CreateSocialNetworkUserSourceImpl createSocialNetworkUserSourceImpl) {
      // Null still throws, though the value is dropped.
      Preconditions.checkNotNull(createSocialNetworkUserSourceImpl);
      return this;
    }

    public Builder createEMailUserSourceImpl(CreateEMailUserSourceImpl createEMailUserSourceImpl) {
      this.createEMailUserSourceImpl = Preconditions.checkNotNull(createEMailUserSourceImpl);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder loginSocialNetworkUserSourceImpl(
        LoginSocialNetworkUserSourceImpl loginSocialNetworkUserSourceImpl) {
      // Null still throws, though the value is dropped.
      Preconditions.checkNotNull(loginSocialNetworkUserSourceImpl);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder restorePasswordSourceImpl(RestorePasswordSourceImpl restorePasswordSourceImpl) {
      // Null still throws, though the value is dropped.
      Preconditions.checkNotNull(restorePasswordSourceImpl);
      return this;
    }

    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder preferencesSocialNetworkSourceImpl(
        PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImpl) {
      // Null still throws, though the value is dropped.
      Preconditions.checkNotNull(preferencesSocialNetworkSourceImpl);
      return this;
    }

    public Builder preferencesUserSourceImpl(PreferencesUserSourceImpl preferencesUserSourceImpl) {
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

    public Builder appComponent(AppComponent appComponent) {
      // This is the only value with no default, and build fails without it.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each of the twelve source objects falls back to a new instance made with its no-argument
     * constructor, but the AppComponent has no fallback. For example,
     * builder().appComponent(app).build() gives a component with twelve freshly constructed
     * sources, while builder().build() throws IllegalStateException at the requirement check.
     */
    public OnBoardingEmailSignUpComponent build() {
      // Defaults are written back into the builder's fields. Calling build twice on one builder
      // therefore gives two components that share these source objects, although each component
      // still caches its own providers.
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
      if (createEMailUserSourceImpl == null) {
        this.createEMailUserSourceImpl = new CreateEMailUserSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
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
      // Runs after the defaults are filled in, and throws if appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Arguments are passed in the same order the constructor declares them. Reordering the
      // source types here without changing the constructor would break compilation or mis-wire
      // parameters of the same type.
      return new DaggerOnBoardingEmailSignUpComponent(premiumLocalSourceImpl, premiumRemoteSourceImpl, dBUserSourceImpl, keySourceImpl, createEMailUserSourceImpl, dBLanguagesSourceImpl, preferencesUserSourceImpl, preferencesUILanguageSourceImpl, preferencesDictionaryLanguageSourceImpl, preferencesSyncTimeSourceImpl, controllerUserSourceImpl, applyDBSourceImpl, appComponent);
    }
  }

  // Adapts AppComponent.getPreferencesClient to a Provider. It does no caching of its own, so each
  // get calls the AppComponent again.
  private static class PreferencesClientProvider implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    PreferencesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      // A null result from the AppComponent throws NullPointerException with this message instead
      // of letting null reach a source.
      return Preconditions.checkNotNull(appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same pattern as PreferencesClientProvider, but for AppComponent.getDBClient.
  private static class DBClientProvider implements Provider<DBClient> {
    private final AppComponent appComponent;

    DBClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DBClient get() {
      // Called when the database user source is first built; its cached wrapper keeps it from
      // being called again for that source.
      return Preconditions.checkNotNull(appComponent.getDBClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same pattern, exposing AppComponent.getSubscriptionsService as a PremiumService provider.
  private static class PremiumServiceProvider implements Provider<PremiumService> {
    private final AppComponent appComponent;

    PremiumServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PremiumService get() {
      // A null subscriptions service fails here with NullPointerException when the premium remote
      // source is first built.
      return Preconditions.checkNotNull(appComponent.getSubscriptionsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same pattern, exposing AppComponent.getLoginService, which feeds only the create-email source.
  private static class LoginServiceProvider implements Provider<LoginService> {
    private final AppComponent appComponent;

    LoginServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoginService get() {
      // A null login service fails here with NullPointerException rather than later inside the
      // create-email source.
      return Preconditions.checkNotNull(appComponent.getLoginService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
