/*
 * Wires the lesson categories screen for Dagger: the Builder collects a module, an AppComponent
 * and eight source implementations, initialize chains them into providers, and inject hands a
 * LessonCategoriesFragment its presenter and adapter. The AppComponent supplies the preferences
 * client, database client and category content storage through three small adapter classes. Every
 * other provider is wrapped in DoubleCheck, so each object is built on first request and then
 * reused for the life of this component, which lets the presenter, use case and adapter be shared
 * across injections.
 */
package ru.fenranor.lingo.lesson_categories.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.clients.storage.LessonCategoriesContentStorage;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSource;
import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSourceImpl;
import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_categories.LessonCategoriesFragment;
import ru.fenranor.lingo.lesson_categories.LessonCategoriesFragment_MembersInjector;
import ru.fenranor.lingo.lesson_categories.LessonCategoriesPresenter;
import ru.fenranor.lingo.lesson_categories.LessonCategoriesPresenter_Factory;
import ru.fenranor.lingo.lesson_categories.LessonCategoriesUseCase;
import ru.fenranor.lingo.lesson_categories.LessonCategoriesUseCase_Factory;
import ru.fenranor.lingo.lesson_categories.adaper.LessonCategoriesAdapter;
import ru.fenranor.lingo.lesson_categories.source.CategoryPlaylistCountSource;
import ru.fenranor.lingo.lesson_categories.source.CategoryPlaylistCountSourceImpl;
import ru.fenranor.lingo.lesson_categories.source.CategoryPlaylistCountSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_categories.source.DBLessonCategoriesGetSource;
import ru.fenranor.lingo.lesson_categories.source.DBLessonCategoriesGetSourceImpl;
import ru.fenranor.lingo.lesson_categories.source.DBLessonCategoriesGetSourceImpl_ProvideFactory;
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

public final class DaggerLessonCategoriesComponent implements LessonCategoriesComponent {
  /**
   * These fields hold the provider graph built once in initialize and never reassigned; fields
   * sharing a dependency hold the same provider object, e.g. getDBClientProvider feeds both
   * provideDBUserSourceProvider and categoryPlaylistCountSourceProvider.
   */
  private Provider<DBClient> getDBClientProvider;

  private Provider<DBUserSource> provideDBUserSourceProvider;

  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource>
      preferencesDictionaryLanguageSourceProvider;

  private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

  private Provider<DBLessonCategoriesGetSource> dbLessonCategoriesGetSourceProvider;

  private Provider<LessonCategoriesContentStorage> getLessonCategoriesContentStorageProvider;

  private Provider<LessonCategoriesContentSource> lessonCategoriesContentSourceProvider;

  private Provider<CategoryPlaylistCountSource> categoryPlaylistCountSourceProvider;

  private Provider<LessonCategoriesUseCase> lessonCategoriesUseCaseProvider;

  private Provider<LessonCategoriesPresenter> lessonCategoriesPresenterProvider;

  private Provider<LessonCategoriesAdapter> provideAdapterProvider;

  /**
   * Private so the only way in is through Builder, which has already filled every parameter with a
   * non-null value.
   */
  private DaggerLessonCategoriesComponent(
      LessonCategoriesModule lessonCategoriesModuleParam,
      CategoryPlaylistCountSourceImpl categoryPlaylistCountSourceImplParam,
      DBLanguagesSourceImpl dBLanguagesSourceImplParam,
      DBUserSourceImpl dBUserSourceImplParam,
      DBLessonCategoriesGetSourceImpl dBLessonCategoriesGetSourceImplParam,
      PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
      PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      PreferencesUserSourceImpl preferencesUserSourceImplParam,
      LessonCategoriesContentSourceImpl lessonCategoriesContentSourceImplParam,
      AppComponent appComponentParam) {

    initialize(
        lessonCategoriesModuleParam,
        categoryPlaylistCountSourceImplParam,
        dBLanguagesSourceImplParam,
        dBUserSourceImplParam,
        dBLessonCategoriesGetSourceImplParam,
        preferencesUILanguageSourceImplParam,
        preferencesDictionaryLanguageSourceImplParam,
        preferencesUserSourceImplParam,
        lessonCategoriesContentSourceImplParam,
        appComponentParam);
  }

  /**
   * Entry point for creating the component; Builder.build decides which inputs are required and
   * which get defaults.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final LessonCategoriesModule lessonCategoriesModuleParam,
      final CategoryPlaylistCountSourceImpl categoryPlaylistCountSourceImplParam,
      final DBLanguagesSourceImpl dBLanguagesSourceImplParam,
      final DBUserSourceImpl dBUserSourceImplParam,
      final DBLessonCategoriesGetSourceImpl dBLessonCategoriesGetSourceImplParam,
      final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
      final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      final PreferencesUserSourceImpl preferencesUserSourceImplParam,
      final LessonCategoriesContentSourceImpl lessonCategoriesContentSourceImplParam,
      final AppComponent appComponentParam) {
    // Order matters here: each provider is passed to the factories that need it at the moment they
    // are created, so a provider must be assigned before any line that uses it, or that factory
    // would keep a null. The preferences client comes first because three sources depend on it.
    this.getPreferencesClientProvider =
        new ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient(appComponentParam);
    // DoubleCheck caches the first result, so each wrapped provider hands out a single instance
    // for this component.
    this.providePreferencesUserSourceProvider =
        DoubleCheck.provider(
            PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(
                preferencesUserSourceImplParam, getPreferencesClientProvider));
    // One DBLanguagesSource instance is shared by the dictionary language source and the UI
    // language source below.
    this.provideDBLanguagesSourceProvider =
        DoubleCheck.provider(
            DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(
                dBLanguagesSourceImplParam));
    this.preferencesDictionaryLanguageSourceProvider =
        DoubleCheck.provider(
            PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(
                preferencesDictionaryLanguageSourceImplParam,
                getPreferencesClientProvider,
                provideDBLanguagesSourceProvider));
    // Also passed to categoryPlaylistCountSourceProvider, so the user source and the playlist
    // count source take the database client from the same provider.
    this.getDBClientProvider =
        new ru_fenranor_lingo_common_injection_AppComponent_getDBClient(appComponentParam);
    this.provideDBUserSourceProvider =
        DoubleCheck.provider(
            DBUserSourceImpl_ProvideDBUserSourceFactory.create(
                dBUserSourceImplParam, getDBClientProvider));
    // The user use case combines the preferences user source, the dictionary language source and
    // the database user source, which is why all three are set up before it.
    this.getDBUserUseCaseProvider =
        DoubleCheck.provider(
            GetDBUserUseCase_Factory.create(
                providePreferencesUserSourceProvider,
                preferencesDictionaryLanguageSourceProvider,
                provideDBUserSourceProvider));
    // The UI language source reads the same pair as the dictionary language source: the
    // preferences client and the shared DBLanguagesSource.
    this.providePreferencesUILanguageSourceProvider =
        DoubleCheck.provider(
            PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(
                preferencesUILanguageSourceImplParam,
                getPreferencesClientProvider,
                provideDBLanguagesSourceProvider));
    // The database category source is created from its impl object alone, with no link to the
    // database client provider here.
    this.dbLessonCategoriesGetSourceProvider =
        DoubleCheck.provider(
            DBLessonCategoriesGetSourceImpl_ProvideFactory.create(dBLessonCategoriesGetSourceImplParam));
    // The storage comes straight from the AppComponent and has no DoubleCheck wrapper here, so
    // every get call asks the AppComponent again.
    this.getLessonCategoriesContentStorageProvider =
        new ru_fenranor_lingo_common_injection_AppComponent_getLessonCategoriesContentStorage(
            appComponentParam);
    this.lessonCategoriesContentSourceProvider =
        DoubleCheck.provider(
            LessonCategoriesContentSourceImpl_ProvideFactory.create(
                lessonCategoriesContentSourceImplParam, getLessonCategoriesContentStorageProvider));
    this.categoryPlaylistCountSourceProvider =
        DoubleCheck.provider(
            CategoryPlaylistCountSourceImpl_ProvideFactory.create(
                categoryPlaylistCountSourceImplParam, getDBClientProvider));
    // The use case sits near the end because it needs five providers from above; the presenter
    // then wraps it, and the adapter, which depends only on the module, comes last.
    this.lessonCategoriesUseCaseProvider =
        DoubleCheck.provider(
            LessonCategoriesUseCase_Factory.create(
                getDBUserUseCaseProvider,
                providePreferencesUILanguageSourceProvider,
                dbLessonCategoriesGetSourceProvider,
                lessonCategoriesContentSourceProvider,
                categoryPlaylistCountSourceProvider));
    // A single presenter per component means every fragment injected by it shares the presenter
    // and, through it, one use case.
    this.lessonCategoriesPresenterProvider =
        DoubleCheck.provider(
            LessonCategoriesPresenter_Factory.create(lessonCategoriesUseCaseProvider));
    this.provideAdapterProvider =
        DoubleCheck.provider(LessonCategoriesModule_ProvideAdapterFactory.create(lessonCategoriesModuleParam));
  }

  /**
   * Fills the fragment's presenter and adapter; repeated calls, even on different fragments,
   * receive the same two instances because both providers are DoubleCheck-wrapped.
   */
  @Override
  public void inject(LessonCategoriesFragment fragment) {
    injectLessonCategoriesFragment(fragment);
  }

  /**
   * Only these two members are injected, presenter before adapter, and the instance is returned
   * although inject ignores it.
   */
  private LessonCategoriesFragment injectLessonCategoriesFragment(
      LessonCategoriesFragment instance) {
    LessonCategoriesFragment_MembersInjector.injectPresenter(
        instance, lessonCategoriesPresenterProvider.get());
    // The module's provideAdapter runs only on the first request; later injections reuse that
    // adapter, so a listener attached through it stays until detach is called.
    LessonCategoriesFragment_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
    return instance;
  }

  /**
   * Collects the inputs for the component; each setter rejects null at once through
   * Preconditions.checkNotNull, and calling a setter twice keeps the later value.
   */
  public static final class Builder {
    private LessonCategoriesModule lessonCategoriesModule;

    private CategoryPlaylistCountSourceImpl categoryPlaylistCountSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private DBLessonCategoriesGetSourceImpl dBLessonCategoriesGetSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private LessonCategoriesContentSourceImpl lessonCategoriesContentSourceImpl;

    private AppComponent appComponent;

    private Builder() {}

    public Builder lessonCategoriesModule(LessonCategoriesModule lessonCategoriesModule) {
      this.lessonCategoriesModule = Preconditions.checkNotNull(lessonCategoriesModule);
      return this;
    }

    public Builder categoryPlaylistCountSourceImpl(
        CategoryPlaylistCountSourceImpl categoryPlaylistCountSourceImpl) {
      this.categoryPlaylistCountSourceImpl = Preconditions.checkNotNull(categoryPlaylistCountSourceImpl);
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

    public Builder dBLessonCategoriesGetSourceImpl(
        DBLessonCategoriesGetSourceImpl dBLessonCategoriesGetSourceImpl) {
      this.dBLessonCategoriesGetSourceImpl = Preconditions.checkNotNull(dBLessonCategoriesGetSourceImpl);
      return this;
    }

    public Builder preferencesUILanguageSourceImpl(
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl = Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl =
          Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder preferencesUserSourceImpl(
        PreferencesUserSourceImpl preferencesUserSourceImpl) {
      this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
      return this;
    }

    public Builder lessonCategoriesContentSourceImpl(
        LessonCategoriesContentSourceImpl lessonCategoriesContentSourceImpl) {
      this.lessonCategoriesContentSourceImpl = Preconditions.checkNotNull(lessonCategoriesContentSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Only the module and the AppComponent must be set, and checkBuilderRequirement fails the
     * build if either is missing; the eight source implementations fall back to fresh instances
     * from their no-argument constructors, so a caller sets one only to replace the default.
     */
    public LessonCategoriesComponent build() {
      Preconditions.checkBuilderRequirement(lessonCategoriesModule, LessonCategoriesModule.class);
      // Defaults are stored back into the builder, so calling build twice on one builder passes
      // the same source objects to both components, while separate builders get separate ones.
      if (categoryPlaylistCountSourceImpl == null) {
        this.categoryPlaylistCountSourceImpl = new CategoryPlaylistCountSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      if (dBLessonCategoriesGetSourceImpl == null) {
        this.dBLessonCategoriesGetSourceImpl = new DBLessonCategoriesGetSourceImpl();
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
      if (lessonCategoriesContentSourceImpl == null) {
        this.lessonCategoriesContentSourceImpl = new LessonCategoriesContentSourceImpl();
      }
      // The AppComponent is checked after the defaults are filled in, so a build that fails here
      // still leaves those defaults stored in the builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLessonCategoriesComponent(
          lessonCategoriesModule,
          categoryPlaylistCountSourceImpl,
          dBLanguagesSourceImpl,
          dBUserSourceImpl,
          dBLessonCategoriesGetSourceImpl,
          preferencesUILanguageSourceImpl,
          preferencesDictionaryLanguageSourceImpl,
          preferencesUserSourceImpl,
          lessonCategoriesContentSourceImpl,
          appComponent);
    }
  }

  /**
   * Adapts AppComponent.getPreferencesClient to a Provider; each get calls through to the
   * AppComponent without caching, and a null result throws NullPointerException with the given
   * message instead of being passed on.
   */
  private static class ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient
      implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      return Preconditions.checkNotNull(
          appComponent.getPreferencesClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adaptation for the database client, feeding both the user source and the playlist count
   * source.
   */
  private static class ru_fenranor_lingo_common_injection_AppComponent_getDBClient
      implements Provider<DBClient> {
    private final AppComponent appComponent;

    ru_fenranor_lingo_common_injection_AppComponent_getDBClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DBClient get() {
      return Preconditions.checkNotNull(
          appComponent.getDBClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adaptation for the category content storage, read only by the category content source
   * provider.
   */
  private static class ru_fenranor_lingo_common_injection_AppComponent_getLessonCategoriesContentStorage
      implements Provider<LessonCategoriesContentStorage> {
    private final AppComponent appComponent;

    ru_fenranor_lingo_common_injection_AppComponent_getLessonCategoriesContentStorage(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LessonCategoriesContentStorage get() {
      return Preconditions.checkNotNull(
          appComponent.getLessonCategoriesContentStorage(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
