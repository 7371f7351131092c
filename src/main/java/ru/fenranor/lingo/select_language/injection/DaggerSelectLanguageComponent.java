/*
 * Builds the objects for the language-selection screen and injects them into a
 * SelectLanguageActivity. The Builder collects a required SelectLanguageModule and AppComponent,
 * and fills in a new instance for any source object that was not given. The constructor then wires
 * one Provider per binding in initialize, in dependency order. Most of these providers are wrapped
 * in DoubleCheck, so each value is built lazily on first get() and then reused for the life of
 * this component. App-level objects are read from the AppComponent on each request instead.
 */
package ru.fenranor.lingo.select_language.injection;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.select_language.SelectLanguageActivity;
import ru.fenranor.lingo.select_language.SelectLanguageActivity_MembersInjector;
import ru.fenranor.lingo.select_language.SelectLanguagePresenter;
import ru.fenranor.lingo.select_language.SelectLanguagePresenter_Factory;
import ru.fenranor.lingo.select_language.SelectLanguageUseCase;
import ru.fenranor.lingo.select_language.SelectLanguageUseCase_Factory;
import ru.fenranor.lingo.select_language.adapter.SelectLanguageAdapter;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl_ProvideFactory;
import ru.fenranor.lingo.select_language.source.LanguageTitlesSource;
import ru.fenranor.lingo.select_language.source.LanguageTitlesSourceImpl;
import ru.fenranor.lingo.select_language.source.LanguageTitlesSourceImpl_ProvideFactory;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
import ru.fenranor.lingo.splash.source.ControllerUserSource;
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl;
import ru.fenranor.lingo.splash.source.ControllerUserSourceImpl_ProvideControllerUserSourceFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory;

@SuppressWarnings("unchecked")
public final class DaggerSelectLanguageComponent implements SelectLanguageComponent {
  /**
   * Every provider field is assigned exactly once, in initialize, and is not changed afterwards.
   */
  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  /**
   * Not memoized here: each get() asks the AppComponent again, so the AppComponent decides whether
   * the preferences client is shared.
   */
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource> provideDictionaryLanguageSourceProvider;

  private Provider<Context> provideContextProvider;

  private Provider<LanguageTitlesSource> provideLanguageTitlesSourceProvider;

  private Provider<GameUserSource> provideGameUserSourceProvider;

  /**
   * Like the preferences client, each get() goes back to the AppComponent, with no caching in this
   * component.
   */
  private Provider<DBClient> getDBClientProvider;

  private Provider<DBUserSource> provideDBUserSourceProvider;

  private Provider<ControllerUserSource> provideControllerUserSourceProvider;

  private Provider<SelectLanguageUseCase> selectLanguageUseCaseProvider;

  private Provider<SelectLanguagePresenter> selectLanguagePresenterProvider;

  private Provider<SelectLanguageAdapter> provideAdapterProvider;

  private Provider<RecyclerView.ItemDecoration> provideDecorationProvider;

  /**
   * Kept after initialize because injectSelectLanguageActivity reads settings and analytics
   * straight from it each time an activity is injected.
   */
  private final AppComponent appComponent;

  /**
   * Private; only Builder.build calls it, after the required arguments have been checked and the
   * missing sources replaced with defaults.
   */
  private DaggerSelectLanguageComponent(SelectLanguageModule selectLanguageModuleParam, LanguageTitlesSourceImpl languageTitlesSourceImplParam, DBLanguagesSourceImpl dBLanguagesSourceImplParam, DBUserSourceImpl dBUserSourceImplParam, PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam, PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam, GameUserSourceImpl gameUserSourceImplParam, ControllerUserSourceImpl controllerUserSourceImplParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(selectLanguageModuleParam, languageTitlesSourceImplParam, dBLanguagesSourceImplParam, dBUserSourceImplParam, preferencesUILanguageSourceImplParam, preferencesDictionaryLanguageSourceImplParam, gameUserSourceImplParam, controllerUserSourceImplParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the current value of a provider field when create runs. A
   * field used as an argument must therefore be assigned first, or the factory gets null. For
   * example, provideDBLanguagesSourceProvider is set before both preference-language sources and
   * the use case that take it. Nothing is constructed yet, because DoubleCheck defers the first
   * factory call until get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SelectLanguageModule selectLanguageModuleParam, final LanguageTitlesSourceImpl languageTitlesSourceImplParam, final DBLanguagesSourceImpl dBLanguagesSourceImplParam, final DBUserSourceImpl dBUserSourceImplParam, final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam, final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam, final GameUserSourceImpl gameUserSourceImplParam, final ControllerUserSourceImpl controllerUserSourceImplParam, final AppComponent appComponentParam) {


    // One memoized DBLanguagesSource is shared by the UI-language source, the dictionary-language
    // source and the use case, so all three see the same instance.
    this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImplParam));
    this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
    this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    this.provideDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    // The Context comes from the module, and the language-titles source is its only consumer here.
    this.provideContextProvider = DoubleCheck.provider(SelectLanguageModule_ProvideContextFactory.create(selectLanguageModuleParam));
    this.provideLanguageTitlesSourceProvider = DoubleCheck.provider(LanguageTitlesSourceImpl_ProvideFactory.create(languageTitlesSourceImplParam, provideContextProvider));
    this.provideGameUserSourceProvider = DoubleCheck.provider(GameUserSourceImpl_ProvideFactory.create(gameUserSourceImplParam));
    this.getDBClientProvider = new GetDBClientProvider(appComponentParam);
    this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(dBUserSourceImplParam, getDBClientProvider));
    this.provideControllerUserSourceProvider = DoubleCheck.provider(ControllerUserSourceImpl_ProvideControllerUserSourceFactory.create(controllerUserSourceImplParam));
    // The use case takes seven source providers. They are resolved only when the use case is first
    // built, which happens when the presenter is first requested.
    this.selectLanguageUseCaseProvider = DoubleCheck.provider(SelectLanguageUseCase_Factory.create(provideDBLanguagesSourceProvider, providePreferencesUILanguageSourceProvider, provideDictionaryLanguageSourceProvider, provideLanguageTitlesSourceProvider, provideGameUserSourceProvider, provideDBUserSourceProvider, provideControllerUserSourceProvider));
    this.selectLanguagePresenterProvider = DoubleCheck.provider(SelectLanguagePresenter_Factory.create(selectLanguageUseCaseProvider));
    // The adapter and decoration depend only on the module, but they are memoized too, so every
    // activity injected by this component receives the same adapter and decoration objects.
    this.provideAdapterProvider = DoubleCheck.provider(SelectLanguageModule_ProvideAdapterFactory.create(selectLanguageModuleParam));
    this.provideDecorationProvider = DoubleCheck.provider(SelectLanguageModule_ProvideDecorationFactory.create(selectLanguageModuleParam));

  }


  @Override
  public void inject(SelectLanguageActivity activity) {
    injectSelectLanguageActivity(activity);
  }

  /**
   * Settings go in first, through the base-activity injector, and the screen-specific fields
   * follow. If the AppComponent returns null for settings or either analytics object, a
   * NullPointerException is thrown partway through, and fields already injected stay set. The
   * first presenter get() builds the whole presenter, use case and source chain.
   */
  private SelectLanguageActivity injectSelectLanguageActivity(SelectLanguageActivity instance) {
    BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    SelectLanguageActivity_MembersInjector.injectFbAnalytics(instance, Preconditions.checkNotNull(appComponent.getFBAnalytics(), "Cannot return null from a non-@Nullable component method"));
    SelectLanguageActivity_MembersInjector.injectAfAnalytics(instance, Preconditions.checkNotNull(appComponent.getAppsFlyer(), "Cannot return null from a non-@Nullable component method"));
    SelectLanguageActivity_MembersInjector.injectPresenter(instance, selectLanguagePresenterProvider.get());
    SelectLanguageActivity_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
    SelectLanguageActivity_MembersInjector.injectDecoration(instance, provideDecorationProvider.get());
    return instance;
  }

  /**
   * Wraps the AppComponent getter as a Provider so it can be passed to the user-source factory. A
   * null result fails at get() time, not when the component is built.
   */
  private static final class GetDBClientProvider implements Provider<DBClient> {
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
   * Same adaptation for the preferences client. It is called lazily by the two preference-language
   * source factories when they first build their values.
   */
  private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    GetPreferencesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      return Preconditions.checkNotNull(appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each setter rejects null immediately with a NullPointerException and returns the builder for
   * chaining. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private SelectLanguageModule selectLanguageModule;

    private LanguageTitlesSourceImpl languageTitlesSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private GameUserSourceImpl gameUserSourceImpl;

    private ControllerUserSourceImpl controllerUserSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder selectLanguageModule(SelectLanguageModule selectLanguageModule) {
      this.selectLanguageModule = Preconditions.checkNotNull(selectLanguageModule);
      return this;
    }

    public Builder languageTitlesSourceImpl(LanguageTitlesSourceImpl languageTitlesSourceImpl) {
      this.languageTitlesSourceImpl = Preconditions.checkNotNull(languageTitlesSourceImpl);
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

    public Builder preferencesUILanguageSourceImpl(PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl = Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder gameUserSourceImpl(GameUserSourceImpl gameUserSourceImpl) {
      this.gameUserSourceImpl = Preconditions.checkNotNull(gameUserSourceImpl);
      return this;
    }

    public Builder controllerUserSourceImpl(ControllerUserSourceImpl controllerUserSourceImpl) {
      this.controllerUserSourceImpl = Preconditions.checkNotNull(controllerUserSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module and the AppComponent are mandatory. checkBuilderRequirement throws
     * IllegalStateException if either is unset. Each other source falls back to a fresh instance.
     * For example, builder().selectLanguageModule(m).appComponent(a).build() creates all seven
     * source objects itself.
     */
    public SelectLanguageComponent build() {
      Preconditions.checkBuilderRequirement(selectLanguageModule, SelectLanguageModule.class);
      // The defaults are stored back into the builder fields. If build is called twice, both
      // components share these source objects, although each component memoizes its own provided
      // values.
      if (languageTitlesSourceImpl == null) {
        this.languageTitlesSourceImpl = new LanguageTitlesSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (gameUserSourceImpl == null) {
        this.gameUserSourceImpl = new GameUserSourceImpl();
      }
      if (controllerUserSourceImpl == null) {
        this.controllerUserSourceImpl = new ControllerUserSourceImpl();
      }
      // Checked after the defaults are filled in, so a missing AppComponent still fails before any
      // component is constructed.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSelectLanguageComponent(selectLanguageModule, languageTitlesSourceImpl, dBLanguagesSourceImpl, dBUserSourceImpl, preferencesUILanguageSourceImpl, preferencesDictionaryLanguageSourceImpl, gameUserSourceImpl, controllerUserSourceImpl, appComponent);
    }
  }
}
