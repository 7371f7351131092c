/*
 * Builds and holds the object graph for the lesson main screen. The Builder collects source
 * implementations and a required AppComponent, and build() fills any unset source with a new
 * default instance. The constructor then wires every provider once through initialize().
 * Preferences and database clients are fetched from the AppComponent on every get(). Each source,
 * use case and the presenter is wrapped in DoubleCheck, so it is created once per component and
 * shared by all its dependents. inject() pulls that presenter, plus settings and analytics read
 * straight from the AppComponent, into a LessonMainActivity.
 */
package ru.fenranor.lingo.lesson_main.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.lesson_main.LessonMainActivity;
import ru.fenranor.lingo.lesson_main.LessonMainActivity_MembersInjector;
import ru.fenranor.lingo.lesson_main.LessonMainPresenter;
import ru.fenranor.lingo.lesson_main.LessonMainPresenter_Factory;
import ru.fenranor.lingo.lesson_main.source.DBSlidesSource;
import ru.fenranor.lingo.lesson_main.source.DBSlidesSourceImpl;
import ru.fenranor.lingo.lesson_main.source.DBSlidesSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_main.source.LessonTimeSource;
import ru.fenranor.lingo.lesson_main.source.LessonTimeSourceImpl;
import ru.fenranor.lingo.lesson_main.source.LessonTimeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_main.source.LessonTypesCountSource;
import ru.fenranor.lingo.lesson_main.source.LessonTypesCountSourceImpl;
import ru.fenranor.lingo.lesson_main.source.LessonTypesCountSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_main.usecase.LessonMainUseCase;
import ru.fenranor.lingo.lesson_main.usecase.LessonMainUseCase_Factory;
import ru.fenranor.lingo.lesson_main.usecase.LessonProgressUseCase;
import ru.fenranor.lingo.lesson_main.usecase.LessonProgressUseCase_Factory;
import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSource;
import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSourceImpl;
import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSourceImpl_ProvideFactory;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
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

@SuppressWarnings("unchecked")
public final class DaggerLessonMainComponent implements LessonMainComponent {
  /**
   * Provider fields are written only inside initialize(), which runs during construction, and are
   * only read afterwards.
   */
  private Provider<LessonProgressUseCase> lessonProgressUseCaseProvider;

  private Provider<LessonMainUseCase> lessonMainUseCaseProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() on this provider asks the AppComponent again
   * instead of reusing an earlier result.
   */
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private Provider<DBClient> getDBClientProvider;

  private Provider<DBUserSource> provideDBUserSourceProvider;

  private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private Provider<LessonTypesCountSource> lessonTypesCountSourceProvider;

  private Provider<DBSlidesSource> dBSlidesSourceProvider;

  private Provider<LessonTimeSource> lessonTimeSourceProvider;

  private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

  private Provider<PreferencesSlidesOrderSource> preferencesSlidesOrderSourceProvider;

  private Provider<LessonMainPresenter> lessonMainPresenterProvider;

  /**
   * Kept for injectLessonMainActivity, which reads settings and both analytics objects from it
   * directly rather than through a provider.
   */
  private final AppComponent appComponent;

  private DaggerLessonMainComponent(
      Builder builder) {
    // The builder has already passed build(), so appComponent is non-null and every source field
    // in it holds an instance.
    this.appComponent = builder.appComponent;
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory receives provider fields as arguments, and a
   * field not yet assigned is still null. For example, getPreferencesClientProvider must be set
   * before the three preference sources that take it, and getDBUserUseCaseProvider must be set
   * before lessonProgressUseCaseProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getPreferencesClientProvider =
        new GetPreferencesClientProvider(builder.appComponent);
    // DoubleCheck.provider memoizes the factory: the first get() builds the source and later calls
    // return that same object, with double-checked locking across threads.
    this.providePreferencesUserSourceProvider =
        DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(
            builder.preferencesUserSourceImpl, getPreferencesClientProvider));
    this.provideDBLanguagesSourceProvider =
        DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(
            builder.dBLanguagesSourceImpl));
    // Needs both the preferences client and the languages source, so both of those must be
    // assigned above it.
    this.preferencesDictionaryLanguageSourceProvider =
        DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(
            builder.preferencesDictionaryLanguageSourceImpl, getPreferencesClientProvider,
            provideDBLanguagesSourceProvider));
    this.getDBClientProvider =
        new GetDBClientProvider(builder.appComponent);
    this.provideDBUserSourceProvider =
        DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(
            builder.dBUserSourceImpl, getDBClientProvider));
    // Combines the user preference source, the dictionary language source and the database user
    // source. Being DoubleCheck-wrapped, one use case instance is shared with everything built
    // from it.
    this.getDBUserUseCaseProvider =
        DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider,
            preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
    this.lessonTypesCountSourceProvider =
        DoubleCheck.provider(LessonTypesCountSourceImpl_ProvideFactory.create(
            builder.lessonTypesCountSourceImpl, getDBClientProvider));
    // Receives the same dictionary language source instance as getDBUserUseCaseProvider, because
    // both hold the one memoized provider.
    this.lessonProgressUseCaseProvider =
        DoubleCheck.provider(LessonProgressUseCase_Factory.create(getDBUserUseCaseProvider,
            preferencesDictionaryLanguageSourceProvider, lessonTypesCountSourceProvider));
    this.dBSlidesSourceProvider =
        DoubleCheck.provider(DBSlidesSourceImpl_ProvideFactory.create(builder.dBSlidesSourceImpl));
    this.lessonTimeSourceProvider =
        DoubleCheck.provider(LessonTimeSourceImpl_ProvideFactory.create(builder.lessonTimeSourceImpl));
    // Built like the dictionary language source, from the preferences client and the languages
    // source, and shares their single instances.
    this.providePreferencesUILanguageSourceProvider =
        DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(
            builder.preferencesUILanguageSourceImpl, getPreferencesClientProvider,
            provideDBLanguagesSourceProvider));
    this.preferencesSlidesOrderSourceProvider =
        DoubleCheck.provider(PreferencesSlidesOrderSourceImpl_ProvideFactory.create(
            builder.preferencesSlidesOrderSourceImpl, getPreferencesClientProvider));
    // Takes six providers, all assigned above. lessonMainUseCaseProvider and
    // lessonProgressUseCaseProvider therefore see one shared dictionary language source.
    this.lessonMainUseCaseProvider =
        DoubleCheck.provider(LessonMainUseCase_Factory.create(lessonProgressUseCaseProvider,
            dBSlidesSourceProvider, lessonTimeSourceProvider, providePreferencesUILanguageSourceProvider,
            preferencesSlidesOrderSourceProvider, preferencesDictionaryLanguageSourceProvider));
    // The presenter is memoized per component, so injecting several activities with one component
    // instance hands each the same presenter.
    this.lessonMainPresenterProvider =
        DoubleCheck.provider(LessonMainPresenter_Factory.create(lessonMainUseCaseProvider));
  }

  /**
   * Delegates to injectLessonMainActivity and discards the returned instance.
   */
  @Override
  public void inject(LessonMainActivity lessonMainActivity) {
    injectLessonMainActivity(lessonMainActivity);
  }

  /**
   * Settings go in first through the BaseActivity injector, then the presenter, then the two
   * analytics objects. If the AppComponent returns null for settings or analytics, checkNotNull
   * throws NullPointerException and leaves the activity partly injected.
   */
  private LessonMainActivity injectLessonMainActivity(LessonMainActivity instance) {
    BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    LessonMainActivity_MembersInjector.injectPresenter(instance, lessonMainPresenterProvider.get());
    LessonMainActivity_MembersInjector.injectFbAnalytics(instance, Preconditions.checkNotNull(appComponent.getFBAnalytics(), "Cannot return null from a non-@Nullable component method"));
    LessonMainActivity_MembersInjector.injectAfAnalytics(instance, Preconditions.checkNotNull(appComponent.getAppsFlyer(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Every setter rejects null through checkNotNull and returns the same builder for chaining.
   * Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private DBSlidesSourceImpl dBSlidesSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private LessonTimeSourceImpl lessonTimeSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private PreferencesSlidesOrderSourceImpl preferencesSlidesOrderSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private LessonTypesCountSourceImpl lessonTypesCountSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the argument for null and then discards it. The graph built here never reads a
     * LessonMainModule.
     */
    @Deprecated
    public Builder lessonMainModule(LessonMainModule lessonMainModule) {
      Preconditions.checkNotNull(lessonMainModule);
      return this;
    }

    public Builder dBSlidesSourceImpl(DBSlidesSourceImpl dBSlidesSourceImpl) {
      this.dBSlidesSourceImpl = Preconditions.checkNotNull(dBSlidesSourceImpl);
      return this;
    }

    public Builder dBUserSourceImpl(DBUserSourceImpl dBUserSourceImpl) {
      this.dBUserSourceImpl = Preconditions.checkNotNull(dBUserSourceImpl);
      return this;
    }

    public Builder lessonTimeSourceImpl(LessonTimeSourceImpl lessonTimeSourceImpl) {
      this.lessonTimeSourceImpl = Preconditions.checkNotNull(lessonTimeSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder preferencesUILanguageSourceImpl(
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl = Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

    public Builder preferencesUserSourceImpl(
        PreferencesUserSourceImpl preferencesUserSourceImpl) {
      this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
      return this;
    }

    public Builder preferencesSlidesOrderSourceImpl(
        PreferencesSlidesOrderSourceImpl preferencesSlidesOrderSourceImpl) {
      this.preferencesSlidesOrderSourceImpl = Preconditions.checkNotNull(preferencesSlidesOrderSourceImpl);
      return this;
    }

    public Builder dBLanguagesSourceImpl(
        DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    public Builder lessonTypesCountSourceImpl(
        LessonTypesCountSourceImpl lessonTypesCountSourceImpl) {
      this.lessonTypesCountSourceImpl = Preconditions.checkNotNull(lessonTypesCountSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each source left unset gets a fresh no-argument instance. For example,
     * builder().appComponent(app).build() creates all nine sources by default, while a
     * caller-supplied DBSlidesSourceImpl is used as given.
     */
    public LessonMainComponent build() {
      if (dBSlidesSourceImpl == null) {
        this.dBSlidesSourceImpl = new DBSlidesSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      if (lessonTimeSourceImpl == null) {
        this.lessonTimeSourceImpl = new LessonTimeSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
      }
      if (preferencesUserSourceImpl == null) {
        this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
      }
      if (preferencesSlidesOrderSourceImpl == null) {
        this.preferencesSlidesOrderSourceImpl = new PreferencesSlidesOrderSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (lessonTypesCountSourceImpl == null) {
        this.lessonTypesCountSourceImpl = new LessonTypesCountSourceImpl();
      }
      // AppComponent has no default. If it was never set, checkBuilderRequirement throws
      // IllegalStateException before any component is built.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLessonMainComponent(this);
    }
  }

  /**
   * Adapts the AppComponent's database client accessor to a Provider without caching. Each get()
   * calls getDBClient() and throws NullPointerException if it returns null.
   */
  private static class GetDBClientProvider implements Provider<DBClient> {
    private final AppComponent appComponent;

    GetDBClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DBClient get() {
      return Preconditions.checkNotNull(appComponent.getDBClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same shape as GetDBClientProvider but for the preferences client. Each get() calls
   * getPreferencesClient() again, and a null result throws NullPointerException.
   */
  private static class GetPreferencesClientProvider implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    GetPreferencesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      return Preconditions.checkNotNull(appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
