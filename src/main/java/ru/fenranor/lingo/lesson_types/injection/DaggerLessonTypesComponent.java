/*
 * Builds the object graph for the lesson-types screen and fills a LessonTypesActivity with its
 * settings and presenter. The Builder collects eight source modules and an AppComponent, and
 * initialize links them into chained providers: preference and database sources feed use cases,
 * and the use cases feed LessonTypesPresenter. Most bindings are wrapped in DoubleCheck, so each
 * is created once, on first use, and then shared by everything in this component.
 * PreferencesClient, DBClient and settings are not cached here; each request for them calls the
 * AppComponent again.
 */
package ru.fenranor.lingo.lesson_types.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl;
import ru.fenranor.lingo.lesson_types.LessonTypesActivity;
import ru.fenranor.lingo.lesson_types.LessonTypesActivity_MembersInjector;
import ru.fenranor.lingo.lesson_types.LessonTypesPresenter;
import ru.fenranor.lingo.lesson_types.LessonTypesPresenter_Factory;
import ru.fenranor.lingo.lesson_types.source.GradeSource;
import ru.fenranor.lingo.lesson_types.source.GradeSourceImpl;
import ru.fenranor.lingo.lesson_types.source.GradeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_types.source.PlaylistInfoSource;
import ru.fenranor.lingo.lesson_types.source.PlaylistInfoSourceImpl;
import ru.fenranor.lingo.lesson_types.source.PlaylistInfoSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_types.source.TestTimestampSource;
import ru.fenranor.lingo.lesson_types.source.TestTimestampSourceImpl;
import ru.fenranor.lingo.lesson_types.source.TestTimestampSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_types.usecase.GetDictIdUseCase;
import ru.fenranor.lingo.lesson_types.usecase.GetDictIdUseCase_Factory;
import ru.fenranor.lingo.lesson_types.usecase.PlaylistInfoUseCase;
import ru.fenranor.lingo.lesson_types.usecase.PlaylistInfoUseCase_Factory;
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
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase_Factory;

/**
 * Holds one provider per binding; every provider field except appComponent is set once in
 * initialize and only read afterwards.
 */
public final class DaggerLessonTypesComponent implements LessonTypesComponent {
  private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

  /**
   * Not cached, so every dependent factory that calls get() receives whatever
   * AppComponent.getPreferencesClient returns at that moment.
   */
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource>
      preferencesDictionaryLanguageSourceProvider;

  /**
   * Like getPreferencesClientProvider, this asks the AppComponent on each get() rather than
   * keeping an instance.
   */
  private Provider<DBClient> getDBClientProvider;

  private Provider<DBUserSource> provideDBUserSourceProvider;

  private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

  private Provider<PlaylistInfoSource> playlistInfoSourceProvider;

  private Provider<GradeSource> gradeSourceProvider;

  private Provider<PlaylistInfoUseCase> playlistInfoUseCaseProvider;

  private Provider<TestTimestampSource> testTimestampSourceProvider;

  private Provider<TestTimestampUseCase> testTimestampUseCaseProvider;

  private Provider<GetDictIdUseCase> getDictIdUseCaseProvider;

  /**
   * Memoized, so every activity injected through this component receives the same presenter
   * instance.
   */
  private Provider<LessonTypesPresenter> lessonTypesPresenterProvider;

  /**
   * Kept beyond initialize because injectLessonTypesActivity reads settings from it on each
   * injection.
   */
  private final AppComponent appComponent;

  /**
   * Reached only through Builder.build, which guarantees every argument is non-null.
   */
  private DaggerLessonTypesComponent(
      PlaylistInfoSourceImpl playlistInfoSourceImplParam,
      TestTimestampSourceImpl testTimestampSourceImplParam,
      GradeSourceImpl gradeSourceImplParam,
      PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
      PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      PreferencesUserSourceImpl preferencesUserSourceImplParam,
      DBLanguagesSourceImpl dBLanguagesSourceImplParam,
      DBUserSourceImpl dBUserSourceImplParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(playlistInfoSourceImplParam, testTimestampSourceImplParam, gradeSourceImplParam, preferencesUILanguageSourceImplParam, preferencesDictionaryLanguageSourceImplParam, preferencesUserSourceImplParam, dBLanguagesSourceImplParam, dBUserSourceImplParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Assignment order matters: each provider is passed to later factories at creation time, so a
   * provider used before its own assignment would be captured as null and fail on the first get().
   */
  private void initialize(PlaylistInfoSourceImpl playlistInfoSourceImplParam,
      final TestTimestampSourceImpl testTimestampSourceImplParam,
      final GradeSourceImpl gradeSourceImplParam,
      final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
      final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      final PreferencesUserSourceImpl preferencesUserSourceImplParam,
      final DBLanguagesSourceImpl dBLanguagesSourceImplParam,
      final DBUserSourceImpl dBUserSourceImplParam,
      final AppComponent appComponentParam) {
    this.getPreferencesClientProvider = new AppComponentGetPreferencesClientProvider(appComponentParam);
    // DoubleCheck builds the source on the first get() and returns that same object on every later
    // call, using double-checked locking for thread safety.
    this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(preferencesUserSourceImplParam, getPreferencesClientProvider));
    this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImplParam));
    // Depends on both the preferences client and the database languages source, so it comes after
    // both are assigned.
    this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    // Set here, just before its only consumer, the database user source on the next line.
    this.getDBClientProvider = new AppComponentGetDBClientProvider(appComponentParam);
    this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(dBUserSourceImplParam, getDBClientProvider));
    // Combines the preferences user source, the dictionary language source and the database user
    // source; all three are assigned above this line.
    this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
    this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    this.playlistInfoSourceProvider = DoubleCheck.provider(PlaylistInfoSourceImpl_ProvideFactory.create(playlistInfoSourceImplParam));
    this.gradeSourceProvider = DoubleCheck.provider(GradeSourceImpl_ProvideFactory.create(gradeSourceImplParam));
    // The widest node of the graph, drawing on the user use case, both language sources, playlist
    // info and grades; since all are shared singletons, the grade source it receives is the same
    // one any other consumer would get.
    this.playlistInfoUseCaseProvider = DoubleCheck.provider(PlaylistInfoUseCase_Factory.create(getDBUserUseCaseProvider, providePreferencesUILanguageSourceProvider, preferencesDictionaryLanguageSourceProvider, playlistInfoSourceProvider, gradeSourceProvider));
    this.testTimestampSourceProvider = DoubleCheck.provider(TestTimestampSourceImpl_ProvideFactory.create(testTimestampSourceImplParam));
    // Shares getDBUserUseCaseProvider with the playlist use case, so both work with one
    // GetDBUserUseCase instance.
    this.testTimestampUseCaseProvider = DoubleCheck.provider(TestTimestampUseCase_Factory.create(getDBUserUseCaseProvider, testTimestampSourceProvider));
    this.getDictIdUseCaseProvider = DoubleCheck.provider(GetDictIdUseCase_Factory.create(preferencesDictionaryLanguageSourceProvider));
    // Last, because the presenter needs the three use-case providers assigned above it.
    this.lessonTypesPresenterProvider = DoubleCheck.provider(LessonTypesPresenter_Factory.create(playlistInfoUseCaseProvider, testTimestampUseCaseProvider, getDictIdUseCaseProvider));
  }

  /**
   * Entry point for the activity; the return value of the helper is dropped because injection
   * mutates the passed instance.
   */
  @Override
  public void inject(LessonTypesActivity lessonTypesActivity) {
    injectLessonTypesActivity(lessonTypesActivity);
  }


  /**
   * Fills BaseActivity fields first, then the LessonTypesActivity presenter, and returns the same
   * instance it was given.
   */
  private LessonTypesActivity injectLessonTypesActivity(LessonTypesActivity instance) {
    // Settings are fetched from the AppComponent on every call; a null result makes checkNotNull
    // throw a NullPointerException carrying the given message.
    BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    // Two injections in a row, for example after the activity is recreated, receive one presenter
    // object, because this provider is memoized.
    LessonTypesActivity_MembersInjector.injectPresenter(instance, lessonTypesPresenterProvider.get());
    return instance;
  }


  /**
   * Collects module instances before construction; any source module left unset is created with
   * its no-argument constructor in build.
   */
  public static final class Builder {
    private PlaylistInfoSourceImpl playlistInfoSourceImpl;

    private TestTimestampSourceImpl testTimestampSourceImpl;

    private GradeSourceImpl gradeSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Only rejects null; the module is neither stored nor passed on, so calling this changes
     * nothing in the built component.
     */
    @Deprecated
    public Builder lessonTypesModule(LessonTypesModule lessonTypesModule) {
      Preconditions.checkNotNull(lessonTypesModule);
      return this;
    }

    /**
     * A null argument throws immediately rather than falling back to the default created in build.
     */
    public Builder playlistInfoSourceImpl(PlaylistInfoSourceImpl playlistInfoSourceImpl) {
      this.playlistInfoSourceImpl = Preconditions.checkNotNull(playlistInfoSourceImpl);
      return this;
    }

    public Builder testTimestampSourceImpl(TestTimestampSourceImpl testTimestampSourceImpl) {
      this.testTimestampSourceImpl = Preconditions.checkNotNull(testTimestampSourceImpl);
      return this;
    }

    /**
     * Like lessonTypesModule, this checks for null and then discards the argument.
     */
    @Deprecated
    public Builder controllerUserSourceImpl(ControllerUserSourceImpl controllerUserSourceImpl) {
      Preconditions.checkNotNull(controllerUserSourceImpl);
      return this;
    }

    public Builder gradeSourceImpl(GradeSourceImpl gradeSourceImpl) {
      this.gradeSourceImpl = Preconditions.checkNotNull(gradeSourceImpl);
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

    public Builder preferencesUserSourceImpl(
        PreferencesUserSourceImpl preferencesUserSourceImpl) {
      this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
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

    /**
     * Checks the argument for null and keeps nothing, so the built component is unaffected.
     */
    @Deprecated
    public Builder premiumLocalSourceImpl(PremiumLocalSourceImpl premiumLocalSourceImpl) {
      Preconditions.checkNotNull(premiumLocalSourceImpl);
      return this;
    }

    /**
     * The only input build requires; there is no default for it.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Example: if only appComponent was set, all eight source modules are created fresh here and
     * the component is then built with them.
     */
    public LessonTypesComponent build() {
      if (playlistInfoSourceImpl == null) {
        this.playlistInfoSourceImpl = new PlaylistInfoSourceImpl();
      }
      if (testTimestampSourceImpl == null) {
        this.testTimestampSourceImpl = new TestTimestampSourceImpl();
      }
      if (gradeSourceImpl == null) {
        this.gradeSourceImpl = new GradeSourceImpl();
      }
      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (preferencesUserSourceImpl == null) {
        this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      // Throws if appComponent was never set, because both client providers and settings injection
      // read from it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Hands every module to the constructor, which stores the AppComponent and wires all
      // providers before returning.
      return new DaggerLessonTypesComponent(
          playlistInfoSourceImpl, testTimestampSourceImpl, gradeSourceImpl, preferencesUILanguageSourceImpl, preferencesDictionaryLanguageSourceImpl, preferencesUserSourceImpl, dBLanguagesSourceImpl, dBUserSourceImpl, appComponent);

    }
  }


  /**
   * Adapts the AppComponent method to a Provider so factories can depend on it like any other
   * binding; it holds no cached value.
   */
  private static class AppComponentGetPreferencesClientProvider implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    AppComponentGetPreferencesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }


    @Override
    public PreferencesClient get() {
      // Calls into the AppComponent on each get(), and a null result throws a NullPointerException
      // instead of being handed to a dependent source.
      return Preconditions.checkNotNull(appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }


  /**
   * Same adapter pattern as the preferences client provider, here used only by the database user
   * source factory.
   */
  private static class AppComponentGetDBClientProvider implements Provider<DBClient> {
    private final AppComponent appComponent;

    AppComponentGetDBClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }


    @Override
    public DBClient get() {
      // A null DBClient from the AppComponent fails here, at the first get(), rather than later
      // inside the user source.
      return Preconditions.checkNotNull(appComponent.getDBClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

}
