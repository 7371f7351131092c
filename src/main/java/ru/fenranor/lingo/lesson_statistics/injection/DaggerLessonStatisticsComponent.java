/*
 * Wires the lesson statistics screen. A Builder collects the app-wide component, a required
 * LessonStatisticsModule and optional source objects, and build hands them to a private
 * constructor that runs initialize once. initialize chains factories into providers and wraps all
 * but the two AppComponent adapters in DoubleCheck, so each wrapped provider yields a single
 * object for the lifetime of this component. inject then fills a LessonStatisticActivity, taking
 * settings and both analytics objects from AppComponent on every call and the presenter,
 * dispatcher and start-game behaviour from the cached providers.
 */
package ru.fenranor.lingo.lesson_statistics.injection;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;
import ru.fenranor.lingo.lesson_statistics.LessonStatisticActivity;
import ru.fenranor.lingo.lesson_statistics.LessonStatisticActivity_MembersInjector;
import ru.fenranor.lingo.lesson_statistics.LessonStatisticsPresenter;
import ru.fenranor.lingo.lesson_statistics.LessonStatisticsPresenter_Factory;
import ru.fenranor.lingo.lesson_statistics.LessonStatisticsUseCase;
import ru.fenranor.lingo.lesson_statistics.LessonStatisticsUseCase_Factory;
import ru.fenranor.lingo.lesson_statistics.source.DBGradeSource;
import ru.fenranor.lingo.lesson_statistics.source.DBGradeSourceImpl;
import ru.fenranor.lingo.lesson_statistics.source.DBGradeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_statistics.source.DBStatSource;
import ru.fenranor.lingo.lesson_statistics.source.DBStatSourceImpl;
import ru.fenranor.lingo.lesson_statistics.source.DBStatSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_types.source.TestTimestampSource;
import ru.fenranor.lingo.lesson_types.source.TestTimestampSourceImpl;
import ru.fenranor.lingo.lesson_types.source.TestTimestampSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_types.usecase.TestTimestampUseCase;
import ru.fenranor.lingo.lesson_types.usecase.TestTimestampUseCase_Factory;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl;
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

public final class DaggerLessonStatisticsComponent implements LessonStatisticsComponent {
  /**
   * Held so that inject can ask it for settings and analytics directly each time, outside the
   * provider graph.
   */
  private final AppComponent appComponent;

  /**
   * Each provider field below is assigned once, by initialize during construction, and is then
   * read by inject or by providers built later in initialize.
   */
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private Provider<DBClient> getDBClientProvider;

  private Provider<DBUserSource> provideDBUserSourceProvider;

  /**
   * Shared by lessonStatisticsUseCaseProvider and testTimestampUseCaseProvider, so both use cases
   * receive the same GetDBUserUseCase object.
   */
  private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private Provider<DBGradeSource> dbGradeSourceProvider;

  private Provider<DBStatSource> dbStatSourceProvider;

  private Provider<LessonStatisticsUseCase> lessonStatisticsUseCaseProvider;

  private Provider<TestTimestampSource> testTimestampSourceProvider;

  private Provider<TestTimestampUseCase> testTimestampUseCaseProvider;

  private Provider<LessonStatisticsPresenter> lessonStatisticsPresenterProvider;

  private Provider<FirebaseJobDispatcher> provideDispatcherProvider;

  private Provider<StartGameBehavior> provideStartOnlineGameBehaviorProvider;

  /**
   * appComponent is copied before initialize runs, but initialize reads everything it needs from
   * the builder, including the builder's own reference to appComponent.
   */
  private DaggerLessonStatisticsComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    initialize(builder);

  }

  /**
   * The returned builder must receive appComponent and lessonStatisticsModule before build. The
   * seven source objects are optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider objects passed to create, so a
   * provider must be assigned before any line that hands it on. If the getDBUserUseCaseProvider
   * line were moved below the lessonStatisticsUseCaseProvider line, null would be passed into
   * LessonStatisticsUseCase_Factory, and its get would then throw NullPointerException the first
   * time the presenter is requested.
   */
  private void initialize(final Builder builder) {
    // Not wrapped in DoubleCheck, so every get goes back to AppComponent. Any reuse comes from the
    // cached providers that consume it.
    this.getPreferencesClientProvider = new ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient(builder.appComponent);
    // DoubleCheck makes the first get build the object, and later gets return that same object,
    // for this component only.
    this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(builder.preferencesUserSourceImpl, getPreferencesClientProvider));
    this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(builder.dBLanguagesSourceImpl));
    this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(builder.preferencesDictionaryLanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    this.getDBClientProvider = new ru_fenranor_lingo_common_injection_AppComponent_getDBClient(builder.appComponent);
    this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(builder.dBUserSourceImpl, getDBClientProvider));
    // Depends on three providers assigned above: the preferences user source, the dictionary
    // language source and the database user source.
    this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
    this.dbGradeSourceProvider = DoubleCheck.provider(DBGradeSourceImpl_ProvideFactory.create(builder.dBGradeSourceImpl));
    this.dbStatSourceProvider = DoubleCheck.provider(DBStatSourceImpl_ProvideFactory.create(builder.dBStatSourceImpl));
    this.lessonStatisticsUseCaseProvider = DoubleCheck.provider(LessonStatisticsUseCase_Factory.create(getDBUserUseCaseProvider, dbGradeSourceProvider, dbStatSourceProvider));
    this.testTimestampSourceProvider = DoubleCheck.provider(TestTimestampSourceImpl_ProvideFactory.create(builder.testTimestampSourceImpl));
    // Reuses getDBUserUseCaseProvider rather than building a second one.
    this.testTimestampUseCaseProvider = DoubleCheck.provider(TestTimestampUseCase_Factory.create(getDBUserUseCaseProvider, testTimestampSourceProvider));
    this.lessonStatisticsPresenterProvider = DoubleCheck.provider(LessonStatisticsPresenter_Factory.create(lessonStatisticsUseCaseProvider, testTimestampUseCaseProvider));
    // Both module providers read the module from the builder. build has already checked that it is
    // non-null, so these factories never hold a null module.
    this.provideDispatcherProvider = DoubleCheck.provider(LessonStatisticsModule_ProvideDispatcherFactory.create(builder.lessonStatisticsModule));
    this.provideStartOnlineGameBehaviorProvider = DoubleCheck.provider(LessonStatisticsModule_ProvideStartOnlineGameBehaviorFactory.create(builder.lessonStatisticsModule));
  }

  /**
   * Delegates to injectLessonStatisticActivity and drops its return value.
   */
  @Override
  public void inject(LessonStatisticActivity activity) {
    injectLessonStatisticActivity(activity);
  }

  /**
   * Writes the six activity fields in a fixed order, settings first. The three AppComponent values
   * are fetched anew on each call and checked for null, so a null from AppComponent stops
   * injection with NullPointerException, leaving any earlier fields already set. The last three
   * values come from cached providers, so two activities injected by this component get the same
   * presenter.
   */
  private LessonStatisticActivity injectLessonStatisticActivity(LessonStatisticActivity instance) {
    BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    LessonStatisticActivity_MembersInjector.injectFbAnalytics(instance, Preconditions.checkNotNull(appComponent.getFBAnalytics(), "Cannot return null from a non-@Nullable component method"));
    LessonStatisticActivity_MembersInjector.injectAfAnalytics(instance, Preconditions.checkNotNull(appComponent.getAppsFlyer(), "Cannot return null from a non-@Nullable component method"));
    LessonStatisticActivity_MembersInjector.injectPresenter(instance, lessonStatisticsPresenterProvider.get());
    LessonStatisticActivity_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
    LessonStatisticActivity_MembersInjector.injectStartOnlineGameBehavior(instance, provideStartOnlineGameBehaviorProvider.get());
    return instance;
  }

  /**
   * Holds the inputs for one component. Each setter rejects null at once with NullPointerException
   * and returns the builder for chaining, and build fills in defaults.
   */
  public static final class Builder {
    private LessonStatisticsModule lessonStatisticsModule;

    private DBGradeSourceImpl dBGradeSourceImpl;

    private DBStatSourceImpl dBStatSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private TestTimestampSourceImpl testTimestampSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module first, then gives each unset source a new default instance, then checks
     * appComponent. With neither module nor appComponent set, the IllegalStateException names
     * LessonStatisticsModule, because that check runs first.
     */
    public LessonStatisticsComponent build() {
      Preconditions.checkBuilderRequirement(lessonStatisticsModule, LessonStatisticsModule.class);
      // A source passed in through its setter is kept as is. Only a field that is still null gets
      // a fresh default.
      if (dBGradeSourceImpl == null) {
        this.dBGradeSourceImpl = new DBGradeSourceImpl();
      }
      if (dBStatSourceImpl == null) {
        this.dBStatSourceImpl = new DBStatSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      if (testTimestampSourceImpl == null) {
        this.testTimestampSourceImpl = new TestTimestampSourceImpl();
      }
      if (preferencesUserSourceImpl == null) {
        this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLessonStatisticsComponent(this);
    }

    public Builder lessonStatisticsModule(LessonStatisticsModule lessonStatisticsModule) {
      // A null module fails here at the setter rather than later in build.
      this.lessonStatisticsModule = Preconditions.checkNotNull(lessonStatisticsModule);
      return this;
    }

    @Deprecated
    public Builder premiumLocalSourceImpl(PremiumLocalSourceImpl premiumLocalSourceImpl) {
      Preconditions.checkNotNull(premiumLocalSourceImpl);
      return this;
    }

    public Builder dBGradeSourceImpl(DBGradeSourceImpl dBGradeSourceImpl) {
      this.dBGradeSourceImpl = Preconditions.checkNotNull(dBGradeSourceImpl);
      return this;
    }

    public Builder dBStatSourceImpl(DBStatSourceImpl dBStatSourceImpl) {
      this.dBStatSourceImpl = Preconditions.checkNotNull(dBStatSourceImpl);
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

    public Builder testTimestampSourceImpl(TestTimestampSourceImpl testTimestampSourceImpl) {
      this.testTimestampSourceImpl = Preconditions.checkNotNull(testTimestampSourceImpl);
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

    @Deprecated
    public Builder controllerUserSourceImpl(ControllerUserSourceImpl controllerUserSourceImpl) {
      Preconditions.checkNotNull(controllerUserSourceImpl);
      return this;
    }

    /**
     * Required at build, since it supplies settings, analytics, the preferences client and the
     * database client.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getPreferencesClient to a Provider and checks the result for null on every
   * get.
   */
  private static class ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      // A null from AppComponent becomes a NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for AppComponent.getDBClient, which here feeds only the database user source.
   */
  private static class ru_fenranor_lingo_common_injection_AppComponent_getDBClient implements Provider<DBClient> {
    private final AppComponent appComponent;

    ru_fenranor_lingo_common_injection_AppComponent_getDBClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DBClient get() {
      return Preconditions.checkNotNull(appComponent.getDBClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
