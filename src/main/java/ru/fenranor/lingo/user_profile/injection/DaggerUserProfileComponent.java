/*
 * Assembles the objects behind the user profile screen and injects them into its activity. A
 * builder gathers a required module, a required app-level component and optional source objects,
 * and fills each missing source with a fresh instance. The component then links factories into a
 * chain of memoizing providers, from the low-level preference, database and premium clients up to
 * the use cases and the presenter. Injection puts settings from the app component, the presenter
 * and a module-supplied helper into the activity. Most providers are wrapped by DoubleCheck, so
 * each of those objects is built once per component and reused on every later injection.
 */
package ru.fenranor.lingo.user_profile.injection;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.app.helpers.ResultsCardsStatisticHelper;
import ru.fenranor.lingo.common.clients.PreferencesClient;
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
import ru.fenranor.lingo.game_profile.source.PreferencesNoLoginGameTokenSource;
import ru.fenranor.lingo.game_profile.source.PreferencesNoLoginGameTokenSourceImpl;
import ru.fenranor.lingo.game_profile.source.PreferencesNoLoginGameTokenSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.usecase.ClearAvatarUseCase;
import ru.fenranor.lingo.game_profile.usecase.ClearAvatarUseCase_Factory;
import ru.fenranor.lingo.lesson_main.source.LessonTypesCountSource;
import ru.fenranor.lingo.lesson_main.source.LessonTypesCountSourceImpl;
import ru.fenranor.lingo.lesson_main.source.LessonTypesCountSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_main.usecase.LessonProgressUseCase;
import ru.fenranor.lingo.lesson_main.usecase.LessonProgressUseCase_Factory;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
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
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory;
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase;
import ru.fenranor.lingo.splash.usecase.ControllerLoginUseCase_Factory;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase_Factory;
import ru.fenranor.lingo.upload_avatar.source.FileSource;
import ru.fenranor.lingo.upload_avatar.source.FileSourceImpl;
import ru.fenranor.lingo.upload_avatar.source.FileSourceImpl_ProvideFactory;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSource;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSourceImpl;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSourceImpl_ProvideFactory;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSource;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSourceImpl;
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.user_profile.UserProfileActivity;
import ru.fenranor.lingo.user_profile.UserProfileActivity_MembersInjector;
import ru.fenranor.lingo.user_profile.UserProfilePresenter;
import ru.fenranor.lingo.user_profile.UserProfilePresenter_Factory;
import ru.fenranor.lingo.user_profile.UserProfileUseCase;
import ru.fenranor.lingo.user_profile.UserProfileUseCase_Factory;
import ru.fenranor.lingo.user_profile.source.DBSlidesCountSource;
import ru.fenranor.lingo.user_profile.source.DBSlidesCountSourceImpl;
import ru.fenranor.lingo.user_profile.source.DBSlidesCountSourceImpl_ProvideFactory;
import ru.fenranor.lingo.user_profile.source.DBStatisticsSource;
import ru.fenranor.lingo.user_profile.source.DBStatisticsSourceImpl;
import ru.fenranor.lingo.user_profile.source.DBStatisticsSourceImpl_ProvideFactory;

/**
 * Can only be created through Builder because the constructor is private; every field below is
 * filled by initialize before any injection can run.
 */
public final class DaggerUserProfileComponent implements UserProfileComponent {
  /**
   * Not wrapped in DoubleCheck, so each get() asks the app component again; the sources that use
   * it are memoized, so in practice it is read once per source.
   */
  private Provider<PreferencesClient> preferencesClientProvider;

  private Provider<DBClient> dbClientProvider;

  private Provider<PremiumService> premiumServiceProvider;

  /**
   * Context supplied by the module and cached; in this graph only the file source consumes it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Helper injected into the activity; it comes straight from the module and has no links to the
   * rest of the graph.
   */
  private Provider<ResultsCardsStatisticHelper> provideProvider;

  private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  /**
   * Database-backed user source; together with the preference sources it feeds GetDBUserUseCase.
   */
  private Provider<DBUserSource> provideDBUserSourceProvider;

  /**
   * Shared by the lesson progress, premium user, controller login and user profile use cases,
   * which all receive this one cached instance.
   */
  private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<LessonTypesCountSource> lessonTypesCountSourceProvider;

  private Provider<LessonProgressUseCase> lessonProgressUseCaseProvider;

  private Provider<PremiumUserUseCase> premiumUserUseCaseProvider;

  private Provider<PremiumRemoteSource> premiumRemoteSourceProvider;

  /**
   * Premium local source, handed to both the controller login use case and the user profile use
   * case.
   */
  private Provider<PremiumLocalSource> provideControllerPurchaseSourceProvider;

  private Provider<PreferencesSyncTimeSource> providePreferencesSyncTimeSourceProvider;

  private Provider<ControllerUserSource> provideControllerUserSourceProvider;

  private Provider<ApplyDBSource> provideApplyDBSourceProvider;

  /**
   * Controller login use case with nine dependencies, which are the premium, preference,
   * controller and apply sources plus the user use cases above.
   */
  private Provider<ControllerLoginUseCase> controllerLoginUseCaseProvider;

  private Provider<PreferencesAvatarUploadTimeSource> preferencesAvatarUploadTimeSourceProvider;

  private Provider<PreferencesAvatarLocalNameSource> preferencesAvatarLocalNameSourceProvider;

  /**
   * File source built with the module's context; the clear avatar use case reads it.
   */
  private Provider<FileSource> provideProvider2;

  private Provider<ClearAvatarUseCase> clearAvatarUseCaseProvider;

  private Provider<PreferencesSocialNetworkSource> providePreferencesSocialNetworkSourceProvider;

  /**
   * Statistics source, created without any client argument and passed only to the user profile use
   * case.
   */
  private Provider<DBStatisticsSource> provideProvider3;

  /**
   * Slides count source built on the database client.
   */
  private Provider<DBSlidesCountSource> provideProvider4;

  /**
   * Source for the no-login game token, backed by the preferences client.
   */
  private Provider<PreferencesNoLoginGameTokenSource> provideProvider5;

  private Provider<UserProfileUseCase> userProfileUseCaseProvider;

  /**
   * Top of the graph: resolving this provider for the first time builds every memoized object it
   * depends on.
   */
  private Provider<UserProfilePresenter> userProfilePresenterProvider;

  /**
   * Kept as a field because injection reads settings directly from the app component instead of
   * through a provider field.
   */
  private final AppComponent appComponent;

  /**
   * Receives only non-null arguments when called from Builder.build, which fills defaults and
   * checks the two required ones first.
   */
  private DaggerUserProfileComponent(UserProfileModule userProfileModuleParam,
      PremiumLocalSourceImpl premiumLocalSourceImplParam,
      PremiumRemoteSourceImpl premiumRemoteSourceImplParam,
      PreferencesUserSourceImpl preferencesUserSourceImplParam,
      PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImplParam,
      PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImplParam,
      PreferencesNoLoginGameTokenSourceImpl preferencesNoLoginGameTokenSourceImplParam,
      PreferencesAvatarUploadTimeSourceImpl preferencesAvatarUploadTimeSourceImplParam,
      PreferencesAvatarLocalNameSourceImpl preferencesAvatarLocalNameSourceImplParam,
      DBStatisticsSourceImpl dBStatisticsSourceImplParam,
      DBSlidesCountSourceImpl dBSlidesCountSourceImplParam,
      DBLanguagesSourceImpl dBLanguagesSourceImplParam, DBUserSourceImpl dBUserSourceImplParam,
      ControllerUserSourceImpl controllerUserSourceImplParam,
      ApplyDBSourceImpl applyDBSourceImplParam, FileSourceImpl fileSourceImplParam,
      LessonTypesCountSourceImpl lessonTypesCountSourceImplParam, AppComponent appComponentParam) {
    // The field is set before wiring so that it is valid for later injections; initialize itself
    // reads the parameter copy.
    this.appComponent = appComponentParam;
    // Passes every argument through unchanged; no object in the graph is created here, only
    // provider wrappers.
    initialize(userProfileModuleParam, premiumLocalSourceImplParam, premiumRemoteSourceImplParam, preferencesUserSourceImplParam, preferencesDictionaryLanguageSourceImplParam, preferencesSocialNetworkSourceImplParam, preferencesSyncTimeSourceImplParam, preferencesNoLoginGameTokenSourceImplParam, preferencesAvatarUploadTimeSourceImplParam, preferencesAvatarLocalNameSourceImplParam, dBStatisticsSourceImplParam, dBSlidesCountSourceImplParam, dBLanguagesSourceImplParam, dBUserSourceImplParam, controllerUserSourceImplParam, applyDBSourceImplParam, fileSourceImplParam, lessonTypesCountSourceImplParam, appComponentParam);
  }

  /**
   * Entry point; a caller must at least set userProfileModule and appComponent before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the Provider references it is given at create time, so every field must
   * be assigned before any line that passes it on; moving a line above its dependencies would hand
   * a null provider to a factory and fail on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final UserProfileModule userProfileModuleParam,
      final PremiumLocalSourceImpl premiumLocalSourceImplParam,
      final PremiumRemoteSourceImpl premiumRemoteSourceImplParam,
      final PreferencesUserSourceImpl preferencesUserSourceImplParam,
      final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      final PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImplParam,
      final PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImplParam,
      final PreferencesNoLoginGameTokenSourceImpl preferencesNoLoginGameTokenSourceImplParam,
      final PreferencesAvatarUploadTimeSourceImpl preferencesAvatarUploadTimeSourceImplParam,
      final PreferencesAvatarLocalNameSourceImpl preferencesAvatarLocalNameSourceImplParam,
      final DBStatisticsSourceImpl dBStatisticsSourceImplParam,
      final DBSlidesCountSourceImpl dBSlidesCountSourceImplParam,
      final DBLanguagesSourceImpl dBLanguagesSourceImplParam,
      final DBUserSourceImpl dBUserSourceImplParam,
      final ControllerUserSourceImpl controllerUserSourceImplParam,
      final ApplyDBSourceImpl applyDBSourceImplParam, final FileSourceImpl fileSourceImplParam,
      final LessonTypesCountSourceImpl lessonTypesCountSourceImplParam,
      final AppComponent appComponentParam) {
    // App-level client wrappers come first because almost every preference source below takes this
    // provider.
    this.preferencesClientProvider = new PreferencesClientProvider(appComponentParam);
    // DoubleCheck.provider caches the first result: the first get() runs the factory, and every
    // later get() on this component returns that same object.
    this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(preferencesUserSourceImplParam, preferencesClientProvider));
    this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImplParam));
    // Needs the languages source from the line above in addition to the preferences client, which
    // is why that line comes first.
    this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImplParam, preferencesClientProvider, provideDBLanguagesSourceProvider));
    // Database client wrapper, needed by the user, lesson type count and slides count sources.
    this.dbClientProvider = new DBClientProvider(appComponentParam);
    this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(dBUserSourceImplParam, dbClientProvider));
    // Built from the user preference source, the dictionary language source and the database user
    // source, so all three must already be assigned.
    this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
    this.lessonTypesCountSourceProvider = DoubleCheck.provider(LessonTypesCountSourceImpl_ProvideFactory.create(lessonTypesCountSourceImplParam, dbClientProvider));
    // Reuses the cached user use case and dictionary language source and adds the lesson type
    // count source, giving a second consumer of GetDBUserUseCase.
    this.lessonProgressUseCaseProvider = DoubleCheck.provider(LessonProgressUseCase_Factory.create(getDBUserUseCaseProvider, preferencesDictionaryLanguageSourceProvider, lessonTypesCountSourceProvider));
    // Depends only on GetDBUserUseCase; it is itself a dependency of the controller login use case
    // below.
    this.premiumUserUseCaseProvider = DoubleCheck.provider(PremiumUserUseCase_Factory.create(getDBUserUseCaseProvider));
    // Remote premium source reaches the app component's subscription service through this wrapper.
    this.premiumServiceProvider = new PremiumServiceProvider(appComponentParam);
    this.premiumRemoteSourceProvider = DoubleCheck.provider(PremiumRemoteSourceImpl_ProvideFactory.create(premiumRemoteSourceImplParam, premiumServiceProvider));
    // Local premium source takes no client at all, only its module object.
    this.provideControllerPurchaseSourceProvider = DoubleCheck.provider(PremiumLocalSourceImpl_ProvideControllerPurchaseSourceFactory.create(premiumLocalSourceImplParam));
    this.providePreferencesSyncTimeSourceProvider = DoubleCheck.provider(PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory.create(preferencesSyncTimeSourceImplParam, preferencesClientProvider));
    this.provideControllerUserSourceProvider = DoubleCheck.provider(ControllerUserSourceImpl_ProvideControllerUserSourceFactory.create(controllerUserSourceImplParam));
    this.provideApplyDBSourceProvider = DoubleCheck.provider(ApplyDBSourceImpl_ProvideApplyDBSourceFactory.create(applyDBSourceImplParam));
    // Nine inputs, all assigned above; getting this provider the first time also builds any of
    // them that are still unbuilt.
    this.controllerLoginUseCaseProvider = DoubleCheck.provider(ControllerLoginUseCase_Factory.create(getDBUserUseCaseProvider, premiumUserUseCaseProvider, premiumRemoteSourceProvider, provideControllerPurchaseSourceProvider, providePreferencesUserSourceProvider, providePreferencesSyncTimeSourceProvider, preferencesDictionaryLanguageSourceProvider, provideControllerUserSourceProvider, provideApplyDBSourceProvider));
    this.preferencesAvatarUploadTimeSourceProvider = DoubleCheck.provider(PreferencesAvatarUploadTimeSourceImpl_ProvideFactory.create(preferencesAvatarUploadTimeSourceImplParam, preferencesClientProvider));
    this.preferencesAvatarLocalNameSourceProvider = DoubleCheck.provider(PreferencesAvatarLocalNameSourceImpl_ProvideFactory.create(preferencesAvatarLocalNameSourceImplParam, preferencesClientProvider));
    // Context is taken from the user profile module and must precede the file source on the next
    // line.
    this.provideContextProvider = DoubleCheck.provider(UserProfileModule_ProvideContextFactory.create(userProfileModuleParam));
    this.provideProvider2 = DoubleCheck.provider(FileSourceImpl_ProvideFactory.create(fileSourceImplParam, provideContextProvider));
    // Clear avatar use case combines the two avatar preference sources with the file source, so it
    // is wired after all three.
    this.clearAvatarUseCaseProvider = DoubleCheck.provider(ClearAvatarUseCase_Factory.create(preferencesAvatarUploadTimeSourceProvider, preferencesAvatarLocalNameSourceProvider, provideProvider2));
    this.providePreferencesSocialNetworkSourceProvider = DoubleCheck.provider(PreferencesSocialNetworkSourceImpl_ProvidePreferencesSocialNetworkSourceFactory.create(preferencesSocialNetworkSourceImplParam, preferencesClientProvider));
    // Statistics source gets no client provider, unlike the slides count source on the next line,
    // which takes the database client.
    this.provideProvider3 = DoubleCheck.provider(DBStatisticsSourceImpl_ProvideFactory.create(dBStatisticsSourceImplParam));
    this.provideProvider4 = DoubleCheck.provider(DBSlidesCountSourceImpl_ProvideFactory.create(dBSlidesCountSourceImplParam, dbClientProvider));
    this.provideProvider5 = DoubleCheck.provider(PreferencesNoLoginGameTokenSourceImpl_ProvideFactory.create(preferencesNoLoginGameTokenSourceImplParam, preferencesClientProvider));
    // Eleven providers feed the user profile use case, including four use cases and seven sources;
    // being last among them keeps every reference non-null.
    this.userProfileUseCaseProvider = DoubleCheck.provider(UserProfileUseCase_Factory.create(getDBUserUseCaseProvider, lessonProgressUseCaseProvider, controllerLoginUseCaseProvider, clearAvatarUseCaseProvider, providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, providePreferencesSocialNetworkSourceProvider, provideProvider3, provideProvider4, provideProvider5, provideControllerPurchaseSourceProvider));
    // Presenter depends only on the use case, so the whole chain is resolved lazily the first time
    // the presenter is requested.
    this.userProfilePresenterProvider = DoubleCheck.provider(UserProfilePresenter_Factory.create(userProfileUseCaseProvider));
    // Helper placed last; it references nothing else here, so its position does not matter for
    // correctness.
    this.provideProvider = DoubleCheck.provider(UserProfileModule_ProvideFactory.create(userProfileModuleParam));
  }

  @Override
  public void inject(UserProfileActivity activity) {
    // Delegates to the private helper and discards the returned instance.
    injectUserProfileActivity(activity);
  }

  /**
   * Fills the base activity's settings first, then the presenter and then the helper; injecting a
   * second activity from the same component gives it the same presenter and helper objects because
   * both providers are memoized.
   */
  private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
    // Settings are fetched from the app component on every injection and not cached; a null result
    // throws NullPointerException carrying the given message.
    BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    // The first call here triggers construction of the presenter, its use case and every source
    // beneath them.
    UserProfileActivity_MembersInjector.injectPresenter(instance, userProfilePresenterProvider.get());
    UserProfileActivity_MembersInjector.injectHelper(instance, provideProvider.get());
    return instance;
  }

  /**
   * Adapts the app component's subscription service getter to the Provider interface without
   * caching; every get() calls the app component again.
   */
  private static class PremiumServiceProvider implements Provider<PremiumService> {
    private final AppComponent appComponent;

    PremiumServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PremiumService get() {
      // Rejects a null service with NullPointerException at the moment of lookup, not when the
      // component is built.
      return Preconditions.checkNotNull(appComponent.getSubscriptionsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the database client; the memoized sources above call get() once each.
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
   * Adapter for the preferences client, shared by all the preference-backed sources in initialize.
   */
  private static class PreferencesClientProvider implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    PreferencesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      return Preconditions.checkNotNull(appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters reject null straight away with NullPointerException; calling a setter twice keeps the
   * last value.
   */
  public static final class Builder {
    private UserProfileModule userProfileModule;

    private PremiumLocalSourceImpl premiumLocalSourceImpl;

    private PremiumRemoteSourceImpl premiumRemoteSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImpl;

    private PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImpl;

    private PreferencesNoLoginGameTokenSourceImpl preferencesNoLoginGameTokenSourceImpl;

    private PreferencesAvatarUploadTimeSourceImpl preferencesAvatarUploadTimeSourceImpl;

    private PreferencesAvatarLocalNameSourceImpl preferencesAvatarLocalNameSourceImpl;

    private DBStatisticsSourceImpl dBStatisticsSourceImpl;

    private DBSlidesCountSourceImpl dBSlidesCountSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private ControllerUserSourceImpl controllerUserSourceImpl;

    private ApplyDBSourceImpl applyDBSourceImpl;

    private FileSourceImpl fileSourceImpl;

    private LessonTypesCountSourceImpl lessonTypesCountSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Required: build() fails if this is never called, because the context, helper and module
     * factories need it.
     */
    public Builder userProfileModule(UserProfileModule userProfileModule) {
      this.userProfileModule = Preconditions.checkNotNull(userProfileModule);
      return this;
    }

    /**
     * Optional: when omitted, build() creates the source with its no-argument constructor.
     */
    public Builder premiumLocalSourceImpl(PremiumLocalSourceImpl premiumLocalSourceImpl) {
      this.premiumLocalSourceImpl = Preconditions.checkNotNull(premiumLocalSourceImpl);
      return this;
    }

    public Builder premiumRemoteSourceImpl(PremiumRemoteSourceImpl premiumRemoteSourceImpl) {
      this.premiumRemoteSourceImpl = Preconditions.checkNotNull(premiumRemoteSourceImpl);
      return this;
    }

    public Builder preferencesUserSourceImpl(PreferencesUserSourceImpl preferencesUserSourceImpl) {
      this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder preferencesSocialNetworkSourceImpl(
        PreferencesSocialNetworkSourceImpl preferencesSocialNetworkSourceImpl) {
      this.preferencesSocialNetworkSourceImpl = Preconditions.checkNotNull(preferencesSocialNetworkSourceImpl);
      return this;
    }

    public Builder preferencesSyncTimeSourceImpl(
        PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImpl) {
      this.preferencesSyncTimeSourceImpl = Preconditions.checkNotNull(preferencesSyncTimeSourceImpl);
      return this;
    }

    public Builder preferencesNoLoginGameTokenSourceImpl(
        PreferencesNoLoginGameTokenSourceImpl preferencesNoLoginGameTokenSourceImpl) {
      this.preferencesNoLoginGameTokenSourceImpl = Preconditions.checkNotNull(preferencesNoLoginGameTokenSourceImpl);
      return this;
    }

    public Builder preferencesAvatarUploadTimeSourceImpl(
        PreferencesAvatarUploadTimeSourceImpl preferencesAvatarUploadTimeSourceImpl) {
      this.preferencesAvatarUploadTimeSourceImpl = Preconditions.checkNotNull(preferencesAvatarUploadTimeSourceImpl);
      return this;
    }

    public Builder preferencesAvatarLocalNameSourceImpl(
        PreferencesAvatarLocalNameSourceImpl preferencesAvatarLocalNameSourceImpl) {
      this.preferencesAvatarLocalNameSourceImpl = Preconditions.checkNotNull(preferencesAvatarLocalNameSourceImpl);
      return this;
    }

    public Builder dBStatisticsSourceImpl(DBStatisticsSourceImpl dBStatisticsSourceImpl) {
      this.dBStatisticsSourceImpl = Preconditions.checkNotNull(dBStatisticsSourceImpl);
      return this;
    }

    public Builder dBSlidesCountSourceImpl(DBSlidesCountSourceImpl dBSlidesCountSourceImpl) {
      this.dBSlidesCountSourceImpl = Preconditions.checkNotNull(dBSlidesCountSourceImpl);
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

    public Builder controllerUserSourceImpl(ControllerUserSourceImpl controllerUserSourceImpl) {
      this.controllerUserSourceImpl = Preconditions.checkNotNull(controllerUserSourceImpl);
      return this;
    }

    public Builder applyDBSourceImpl(ApplyDBSourceImpl applyDBSourceImpl) {
      this.applyDBSourceImpl = Preconditions.checkNotNull(applyDBSourceImpl);
      return this;
    }

    public Builder fileSourceImpl(FileSourceImpl fileSourceImpl) {
      this.fileSourceImpl = Preconditions.checkNotNull(fileSourceImpl);
      return this;
    }

    public Builder lessonTypesCountSourceImpl(LessonTypesCountSourceImpl lessonTypesCountSourceImpl) {
      this.lessonTypesCountSourceImpl = Preconditions.checkNotNull(lessonTypesCountSourceImpl);
      return this;
    }

    /**
     * Required: supplies settings, the database client, the preferences client and the
     * subscription service.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module first, then fills every missing optional source, then checks the app
     * component; a builder without a module fails before any default is created, while one missing
     * only the app component creates the defaults first and then fails.
     */
    public UserProfileComponent build() {
      // Throws IllegalStateException naming UserProfileModule when no module was set.
      Preconditions.checkBuilderRequirement(userProfileModule, UserProfileModule.class);
      // Defaults are written back into the builder, so calling build() twice on one builder passes
      // the same default source objects to both components; for example, a first build with no
      // premium local source set creates one, and a second build reuses it.
      if (premiumLocalSourceImpl == null) {
        this.premiumLocalSourceImpl = new PremiumLocalSourceImpl();
      }
      if (premiumRemoteSourceImpl == null) {
        this.premiumRemoteSourceImpl = new PremiumRemoteSourceImpl();
      }
      if (preferencesUserSourceImpl == null) {
        this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (preferencesSocialNetworkSourceImpl == null) {
        this.preferencesSocialNetworkSourceImpl = new PreferencesSocialNetworkSourceImpl();
      }
      if (preferencesSyncTimeSourceImpl == null) {
        this.preferencesSyncTimeSourceImpl = new PreferencesSyncTimeSourceImpl();
      }
      if (preferencesNoLoginGameTokenSourceImpl == null) {
        this.preferencesNoLoginGameTokenSourceImpl = new PreferencesNoLoginGameTokenSourceImpl();
      }
      if (preferencesAvatarUploadTimeSourceImpl == null) {
        this.preferencesAvatarUploadTimeSourceImpl = new PreferencesAvatarUploadTimeSourceImpl();
      }
      if (preferencesAvatarLocalNameSourceImpl == null) {
        this.preferencesAvatarLocalNameSourceImpl = new PreferencesAvatarLocalNameSourceImpl();
      }
      if (dBStatisticsSourceImpl == null) {
        this.dBStatisticsSourceImpl = new DBStatisticsSourceImpl();
      }
      if (dBSlidesCountSourceImpl == null) {
        this.dBSlidesCountSourceImpl = new DBSlidesCountSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      if (controllerUserSourceImpl == null) {
        this.controllerUserSourceImpl = new ControllerUserSourceImpl();
      }
      if (applyDBSourceImpl == null) {
        this.applyDBSourceImpl = new ApplyDBSourceImpl();
      }
      if (fileSourceImpl == null) {
        this.fileSourceImpl = new FileSourceImpl();
      }
      if (lessonTypesCountSourceImpl == null) {
        this.lessonTypesCountSourceImpl = new LessonTypesCountSourceImpl();
      }
      // Same check for the app component, which has no default because the component reads
      // settings and clients from it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Argument order must match the constructor's parameter list exactly.
      return new DaggerUserProfileComponent(userProfileModule, premiumLocalSourceImpl, premiumRemoteSourceImpl, preferencesUserSourceImpl, preferencesDictionaryLanguageSourceImpl, preferencesSocialNetworkSourceImpl, preferencesSyncTimeSourceImpl, preferencesNoLoginGameTokenSourceImpl, preferencesAvatarUploadTimeSourceImpl, preferencesAvatarLocalNameSourceImpl, dBStatisticsSourceImpl, dBSlidesCountSourceImpl, dBLanguagesSourceImpl, dBUserSourceImpl, controllerUserSourceImpl, applyDBSourceImpl, fileSourceImpl, lessonTypesCountSourceImpl, appComponent);
    }
  }
}
