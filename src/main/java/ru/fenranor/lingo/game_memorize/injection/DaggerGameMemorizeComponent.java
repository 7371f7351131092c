/*
 * Assembles the object graph for the memorize game screen and fills a GameMemorizeActivity with
 * its settings, presenter and start-game behavior. The Builder collects optional source objects
 * and a required AppComponent. The constructor hands them to initialize, which wires twenty-two
 * providers, and inject later pulls values from those providers. Twenty of the providers are
 * memoized, so each object they yield is built on first request and then reused for the life of
 * this component. The two that read PreferencesClient and DBClient call the AppComponent again on
 * every request. The providers are only wired during construction, and the values they yield are
 * first requested when inject runs.
 */
package ru.fenranor.lingo.game_memorize.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game_memorize.GameMemorizeActivity;
import ru.fenranor.lingo.game_memorize.GameMemorizeActivity_MembersInjector;
import ru.fenranor.lingo.game_memorize.GameMemorizePresenter;
import ru.fenranor.lingo.game_memorize.GameMemorizePresenter_Factory;
import ru.fenranor.lingo.game_memorize.GameMemorizeUseCase;
import ru.fenranor.lingo.game_memorize.GameMemorizeUseCase_Factory;
import ru.fenranor.lingo.game_memorize.source.MemorizeAnswersSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeAnswersSourceImpl;
import ru.fenranor.lingo.game_memorize.source.MemorizeAnswersSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_memorize.source.MemorizeCardModesSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeCardModesSourceImpl;
import ru.fenranor.lingo.game_memorize.source.MemorizeCardModesSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_memorize.source.MemorizeLocalGameSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeLocalGameSourceImpl;
import ru.fenranor.lingo.game_memorize.source.MemorizeLocalGameSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_memorize.source.MemorizePlaylistSource;
import ru.fenranor.lingo.game_memorize.source.MemorizePlaylistSourceImpl;
import ru.fenranor.lingo.game_memorize.source.MemorizePlaylistSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_memorize.source.MemorizeScenariosSequenceSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeScenariosSequenceSourceImpl;
import ru.fenranor.lingo.game_memorize.source.MemorizeScenariosSequenceSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreRemoteSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreRemoteSourceImpl;
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreSourceImpl;
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_memorize.source.MemorizeSlidesSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeSlidesSourceImpl;
import ru.fenranor.lingo.game_memorize.source.MemorizeSlidesSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_memorize.source.MemorizeTimerSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeTimerSourceImpl;
import ru.fenranor.lingo.game_memorize.source.MemorizeTimerSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_play.source.GameResultSource;
import ru.fenranor.lingo.game_play.source.GameResultSourceImpl;
import ru.fenranor.lingo.game_play.source.GameResultSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl_ProvideFactory;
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

/**
 * Implements GameMemorizeComponent with a single inject entry point; because the constructor is
 * private, instances come only from builder().build().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast",
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerGameMemorizeComponent implements GameMemorizeComponent {
  // Kept after initialize because injectGameMemorizeActivity asks it for settings on every
  // injection, whereas the preferences and database clients are reached through the wrapper
  // providers below.
  private final AppComponent appComponent;

  // Reads PreferencesClient from the AppComponent on each get; it is passed to the user,
  // dictionary-language and UI-language sources.
  private Provider<PreferencesClient> getPreferencesClientProvider;

  // Memoized user-preferences source built from the preferences client; consumed only by
  // GetDBUserUseCase.
  private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

  // Shared by the dictionary-language and UI-language sources, so both receive the same
  // DBLanguagesSource instance.
  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  // Shared by GetDBUserUseCase and GameMemorizeUseCase; because it is memoized, both see one
  // PreferencesDictionaryLanguageSource object.
  private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  // Not memoized here, like the preferences client provider; it feeds only the DB user source.
  private Provider<DBClient> getDBClientProvider;

  private Provider<DBUserSource> provideDBUserSourceProvider;

  // Combines the preferences user source, the dictionary-language source and the DB user source,
  // then is itself handed to GameMemorizeUseCase.
  private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  // Shares DBLanguagesSource with the dictionary-language source and feeds only
  // GameMemorizeUseCase.
  private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

  // This provider and every one through memorizeCardModesSourceProvider are consumed only by
  // GameMemorizeUseCase.
  private Provider<MemorizeScoreRemoteSource> memorizeScoreRemoteSourceProvider;

  private Provider<MemorizeScoreSource> memorizeScoreSourceProvider;

  private Provider<GameUserSource> gameUserSourceProvider;

  private Provider<GameResultSource> gameResultSourceProvider;

  private Provider<MemorizeLocalGameSource> memorizeLocalGameSourceProvider;

  private Provider<MemorizeAnswersSource> memorizeAnswersSourceProvider;

  private Provider<MemorizeTimerSource> memorizeTimerSourceProvider;

  private Provider<MemorizePlaylistSource> memorizePlaylistSourceProvider;

  private Provider<MemorizeScenariosSequenceSource> memorizeScenariosSequenceSourceProvider;

  private Provider<MemorizeSlidesSource> memorizeSlidesSourceProvider;

  private Provider<MemorizeCardModesSource> memorizeCardModesSourceProvider;

  // Takes fourteen providers, the widest fan-in in this graph; its first get builds everything
  // beneath it.
  private Provider<GameMemorizeUseCase> gameMemorizeUseCaseProvider;

  // One presenter per component, so every activity injected by this component receives the same
  // GameMemorizePresenter.
  private Provider<GameMemorizePresenter> gameMemorizePresenterProvider;

  // Built from the module alone, with no link to the other providers.
  private Provider<StartGameBehavior> provideStartOfflineGameBehaviorProvider;

  // Private; by the time Builder.build calls this, every unset optional argument has been replaced
  // by a default and a missing AppComponent has already been rejected.
  private DaggerGameMemorizeComponent(GameMemorizeModule gameMemorizeModuleParam,
      PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
      PreferencesUserSourceImpl preferencesUserSourceImplParam,
      DBLanguagesSourceImpl dBLanguagesSourceImplParam,
      DBUserSourceImpl dBUserSourceImplParam,
      GameResultSourceImpl gameResultSourceImplParam,
      GameUserSourceImpl gameUserSourceImplParam,
      MemorizeScoreRemoteSourceImpl memorizeScoreRemoteSourceImplParam,
      MemorizeScoreSourceImpl memorizeScoreSourceImplParam,
      MemorizeLocalGameSourceImpl memorizeLocalGameSourceImplParam,
      MemorizeAnswersSourceImpl memorizeAnswersSourceImplParam,
      MemorizeTimerSourceImpl memorizeTimerSourceImplParam,
      MemorizePlaylistSourceImpl memorizePlaylistSourceImplParam,
      MemorizeScenariosSequenceSourceImpl memorizeScenariosSequenceSourceImplParam,
      MemorizeSlidesSourceImpl memorizeSlidesSourceImplParam,
      MemorizeCardModesSourceImpl memorizeCardModesSourceImplParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(gameMemorizeModuleParam, preferencesDictionaryLanguageSourceImplParam, preferencesUILanguageSourceImplParam, preferencesUserSourceImplParam, dBLanguagesSourceImplParam, dBUserSourceImplParam, gameResultSourceImplParam, gameUserSourceImplParam, memorizeScoreRemoteSourceImplParam, memorizeScoreSourceImplParam, memorizeLocalGameSourceImplParam, memorizeAnswersSourceImplParam, memorizeTimerSourceImplParam, memorizePlaylistSourceImplParam, memorizeScenariosSequenceSourceImplParam, memorizeSlidesSourceImplParam, memorizeCardModesSourceImplParam, appComponentParam);

  }

  // Creation starts here; the caller must set appComponent before build, and every other setter is
  // optional.
  public static Builder builder() {
    return new Builder();
  }

  // Order matters because each factory receives the current value of the provider fields it takes,
  // so a field must be assigned before any statement that passes it, or the factory would hold
  // null and fail on its first get. For example, getDBUserUseCaseProvider is created only after
  // the preferences user, dictionary-language and DB user providers it depends on.
  @SuppressWarnings("unchecked")
  private void initialize(final GameMemorizeModule gameMemorizeModuleParam,
      final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
      final PreferencesUserSourceImpl preferencesUserSourceImplParam,
      final DBLanguagesSourceImpl dBLanguagesSourceImplParam,
      final DBUserSourceImpl dBUserSourceImplParam,
      final GameResultSourceImpl gameResultSourceImplParam,
      final GameUserSourceImpl gameUserSourceImplParam,
      final MemorizeScoreRemoteSourceImpl memorizeScoreRemoteSourceImplParam,
      final MemorizeScoreSourceImpl memorizeScoreSourceImplParam,
      final MemorizeLocalGameSourceImpl memorizeLocalGameSourceImplParam,
      final MemorizeAnswersSourceImpl memorizeAnswersSourceImplParam,
      final MemorizeTimerSourceImpl memorizeTimerSourceImplParam,
      final MemorizePlaylistSourceImpl memorizePlaylistSourceImplParam,
      final MemorizeScenariosSequenceSourceImpl memorizeScenariosSequenceSourceImplParam,
      final MemorizeSlidesSourceImpl memorizeSlidesSourceImplParam,
      final MemorizeCardModesSourceImpl memorizeCardModesSourceImplParam,
      final AppComponent appComponentParam) {
    // Not wrapped in DoubleCheck, so every get asks the AppComponent again and any caching is left
    // to the AppComponent.
    this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
    // DoubleCheck.provider wraps the factory so the first get calls the module's provide method
    // and every later get returns that same object.
    this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(preferencesUserSourceImplParam, getPreferencesClientProvider));
    // Needs only its module object, but must be assigned before both language sources that take
    // it.
    this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImplParam));
    // Needs both the preferences client and the DB languages source, so both are assigned above.
    this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    // Must precede the DB user source, which captures this provider.
    this.getDBClientProvider = new GetDBClientProvider(appComponentParam);
    this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(dBUserSourceImplParam, getDBClientProvider));
    // Its three inputs are memoized, so this use case and GameMemorizeUseCase share one
    // dictionary-language source instance.
    this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
    this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    // The eleven providers from here on take only their own module object, so their order among
    // themselves is free; they must all precede the use case that consumes them.
    this.memorizeScoreRemoteSourceProvider = DoubleCheck.provider(MemorizeScoreRemoteSourceImpl_ProvideFactory.create(memorizeScoreRemoteSourceImplParam));
    this.memorizeScoreSourceProvider = DoubleCheck.provider(MemorizeScoreSourceImpl_ProvideFactory.create(memorizeScoreSourceImplParam));
    this.gameUserSourceProvider = DoubleCheck.provider(GameUserSourceImpl_ProvideFactory.create(gameUserSourceImplParam));
    this.gameResultSourceProvider = DoubleCheck.provider(GameResultSourceImpl_ProvideFactory.create(gameResultSourceImplParam));
    this.memorizeLocalGameSourceProvider = DoubleCheck.provider(MemorizeLocalGameSourceImpl_ProvideFactory.create(memorizeLocalGameSourceImplParam));
    this.memorizeAnswersSourceProvider = DoubleCheck.provider(MemorizeAnswersSourceImpl_ProvideFactory.create(memorizeAnswersSourceImplParam));
    this.memorizeTimerSourceProvider = DoubleCheck.provider(MemorizeTimerSourceImpl_ProvideFactory.create(memorizeTimerSourceImplParam));
    this.memorizePlaylistSourceProvider = DoubleCheck.provider(MemorizePlaylistSourceImpl_ProvideFactory.create(memorizePlaylistSourceImplParam));
    this.memorizeScenariosSequenceSourceProvider = DoubleCheck.provider(MemorizeScenariosSequenceSourceImpl_ProvideFactory.create(memorizeScenariosSequenceSourceImplParam));
    this.memorizeSlidesSourceProvider = DoubleCheck.provider(MemorizeSlidesSourceImpl_ProvideFactory.create(memorizeSlidesSourceImplParam));
    this.memorizeCardModesSourceProvider = DoubleCheck.provider(MemorizeCardModesSourceImpl_ProvideFactory.create(memorizeCardModesSourceImplParam));
    // The first inject triggers this use case and, through it, every source it lists.
    this.gameMemorizeUseCaseProvider = DoubleCheck.provider(GameMemorizeUseCase_Factory.create(getDBUserUseCaseProvider, preferencesDictionaryLanguageSourceProvider, providePreferencesUILanguageSourceProvider, memorizeScoreRemoteSourceProvider, memorizeScoreSourceProvider, gameUserSourceProvider, gameResultSourceProvider, memorizeLocalGameSourceProvider, memorizeAnswersSourceProvider, memorizeTimerSourceProvider, memorizePlaylistSourceProvider, memorizeScenariosSequenceSourceProvider, memorizeSlidesSourceProvider, memorizeCardModesSourceProvider));
    // Depends only on the use case, so the presenter is also built once and reused.
    this.gameMemorizePresenterProvider = DoubleCheck.provider(GameMemorizePresenter_Factory.create(gameMemorizeUseCaseProvider));
    // Independent of the rest of the graph; obtains StartGameBehavior through the module's
    // factory, which rejects a null result.
    this.provideStartOfflineGameBehaviorProvider = DoubleCheck.provider(GameMemorizeModule_ProvideStartOfflineGameBehaviorFactory.create(gameMemorizeModuleParam));
  }

  // Delegates so that the activity's fields are filled in a fixed order: settings, then presenter,
  // then start behavior.
  @Override
  public void inject(GameMemorizeActivity activity) {
    injectGameMemorizeActivity(activity);
  }

  // Sets the BaseActivity field before the GameMemorizeActivity fields; the returned instance is
  // the same object that was passed in.
  private GameMemorizeActivity injectGameMemorizeActivity(GameMemorizeActivity instance) {
    // Settings come straight from the AppComponent on each injection and are not cached here; a
    // null result throws NullPointerException with the given message.
    BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    // The first call builds the whole presenter chain, and later activities injected by this
    // component get the same presenter.
    GameMemorizeActivity_MembersInjector.injectPresenter(instance, gameMemorizePresenterProvider.get());
    // Also memoized, so the same StartGameBehavior is shared across injections.
    GameMemorizeActivity_MembersInjector.injectStartGameBehavior(instance, provideStartOfflineGameBehaviorProvider.get());
    return instance;
  }

  // Collects module objects before construction; each setter rejects null at once, and any setter
  // may be skipped except appComponent.
  public static final class Builder {
    /**
     * These fields stay null until a setter runs or build fills in a default.
     */
    private GameMemorizeModule gameMemorizeModule;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private GameResultSourceImpl gameResultSourceImpl;

    private GameUserSourceImpl gameUserSourceImpl;

    private MemorizeScoreRemoteSourceImpl memorizeScoreRemoteSourceImpl;

    private MemorizeScoreSourceImpl memorizeScoreSourceImpl;

    private MemorizeLocalGameSourceImpl memorizeLocalGameSourceImpl;

    private MemorizeAnswersSourceImpl memorizeAnswersSourceImpl;

    private MemorizeTimerSourceImpl memorizeTimerSourceImpl;

    private MemorizePlaylistSourceImpl memorizePlaylistSourceImpl;

    private MemorizeScenariosSequenceSourceImpl memorizeScenariosSequenceSourceImpl;

    private MemorizeSlidesSourceImpl memorizeSlidesSourceImpl;

    private MemorizeCardModesSourceImpl memorizeCardModesSourceImpl;

    private AppComponent appComponent;

    /**
     * Private so that a Builder can only be obtained through builder().
     */
    private Builder() {
    }

    /**
     * Calling a setter twice keeps the last value; passing null throws NullPointerException rather
     * than falling back to the default.
     */
    public Builder gameMemorizeModule(GameMemorizeModule gameMemorizeModule) {
      this.gameMemorizeModule = Preconditions.checkNotNull(gameMemorizeModule);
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

    public Builder preferencesUserSourceImpl(PreferencesUserSourceImpl preferencesUserSourceImpl) {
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

    public Builder gameResultSourceImpl(GameResultSourceImpl gameResultSourceImpl) {
      this.gameResultSourceImpl = Preconditions.checkNotNull(gameResultSourceImpl);
      return this;
    }

    public Builder gameUserSourceImpl(GameUserSourceImpl gameUserSourceImpl) {
      this.gameUserSourceImpl = Preconditions.checkNotNull(gameUserSourceImpl);
      return this;
    }

    public Builder memorizeScoreRemoteSourceImpl(
        MemorizeScoreRemoteSourceImpl memorizeScoreRemoteSourceImpl) {
      this.memorizeScoreRemoteSourceImpl = Preconditions.checkNotNull(memorizeScoreRemoteSourceImpl);
      return this;
    }

    public Builder memorizeScoreSourceImpl(MemorizeScoreSourceImpl memorizeScoreSourceImpl) {
      this.memorizeScoreSourceImpl = Preconditions.checkNotNull(memorizeScoreSourceImpl);
      return this;
    }

    public Builder memorizeLocalGameSourceImpl(
        MemorizeLocalGameSourceImpl memorizeLocalGameSourceImpl) {
      this.memorizeLocalGameSourceImpl = Preconditions.checkNotNull(memorizeLocalGameSourceImpl);
      return this;
    }

    public Builder memorizeAnswersSourceImpl(MemorizeAnswersSourceImpl memorizeAnswersSourceImpl) {
      this.memorizeAnswersSourceImpl = Preconditions.checkNotNull(memorizeAnswersSourceImpl);
      return this;
    }

    public Builder memorizeTimerSourceImpl(MemorizeTimerSourceImpl memorizeTimerSourceImpl) {
      this.memorizeTimerSourceImpl = Preconditions.checkNotNull(memorizeTimerSourceImpl);
      return this;
    }

    public Builder memorizePlaylistSourceImpl(
        MemorizePlaylistSourceImpl memorizePlaylistSourceImpl) {
      this.memorizePlaylistSourceImpl = Preconditions.checkNotNull(memorizePlaylistSourceImpl);
      return this;
    }

    public Builder memorizeScenariosSequenceSourceImpl(
        MemorizeScenariosSequenceSourceImpl memorizeScenariosSequenceSourceImpl) {
      this.memorizeScenariosSequenceSourceImpl = Preconditions.checkNotNull(memorizeScenariosSequenceSourceImpl);
      return this;
    }

    public Builder memorizeSlidesSourceImpl(MemorizeSlidesSourceImpl memorizeSlidesSourceImpl) {
      this.memorizeSlidesSourceImpl = Preconditions.checkNotNull(memorizeSlidesSourceImpl);
      return this;
    }

    public Builder memorizeCardModesSourceImpl(
        MemorizeCardModesSourceImpl memorizeCardModesSourceImpl) {
      this.memorizeCardModesSourceImpl = Preconditions.checkNotNull(memorizeCardModesSourceImpl);
      return this;
    }

    /**
     * The only required input; every path to PreferencesClient, DBClient and settings goes through
     * it.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fills each unset optional module with a new instance from its no-argument constructor, then
     * checks appComponent. For example, if only appComponent was set, build creates seventeen
     * default objects (the module plus sixteen source implementations) and passes eighteen
     * arguments to the constructor.
     */
    public GameMemorizeComponent build() {
      // A default is used only when the field is unset, so a module supplied by the caller is
      // kept.
      if (gameMemorizeModule == null) {
        this.gameMemorizeModule = new GameMemorizeModule();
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
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      if (gameResultSourceImpl == null) {
        this.gameResultSourceImpl = new GameResultSourceImpl();
      }
      if (gameUserSourceImpl == null) {
        this.gameUserSourceImpl = new GameUserSourceImpl();
      }
      if (memorizeScoreRemoteSourceImpl == null) {
        this.memorizeScoreRemoteSourceImpl = new MemorizeScoreRemoteSourceImpl();
      }
      if (memorizeScoreSourceImpl == null) {
        this.memorizeScoreSourceImpl = new MemorizeScoreSourceImpl();
      }
      if (memorizeLocalGameSourceImpl == null) {
        this.memorizeLocalGameSourceImpl = new MemorizeLocalGameSourceImpl();
      }
      if (memorizeAnswersSourceImpl == null) {
        this.memorizeAnswersSourceImpl = new MemorizeAnswersSourceImpl();
      }
      if (memorizeTimerSourceImpl == null) {
        this.memorizeTimerSourceImpl = new MemorizeTimerSourceImpl();
      }
      if (memorizePlaylistSourceImpl == null) {
        this.memorizePlaylistSourceImpl = new MemorizePlaylistSourceImpl();
      }
      if (memorizeScenariosSequenceSourceImpl == null) {
        this.memorizeScenariosSequenceSourceImpl = new MemorizeScenariosSequenceSourceImpl();
      }
      if (memorizeSlidesSourceImpl == null) {
        this.memorizeSlidesSourceImpl = new MemorizeSlidesSourceImpl();
      }
      if (memorizeCardModesSourceImpl == null) {
        this.memorizeCardModesSourceImpl = new MemorizeCardModesSourceImpl();
      }
      // Throws IllegalStateException naming AppComponent when it was never set; because this check
      // follows the defaults, those defaults have already been created even when it fails.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGameMemorizeComponent(gameMemorizeModule, preferencesDictionaryLanguageSourceImpl, preferencesUILanguageSourceImpl, preferencesUserSourceImpl, dBLanguagesSourceImpl, dBUserSourceImpl, gameResultSourceImpl, gameUserSourceImpl, memorizeScoreRemoteSourceImpl, memorizeScoreSourceImpl, memorizeLocalGameSourceImpl, memorizeAnswersSourceImpl, memorizeTimerSourceImpl, memorizePlaylistSourceImpl, memorizeScenariosSequenceSourceImpl, memorizeSlidesSourceImpl, memorizeCardModesSourceImpl, appComponent);
    }
  }

  // Adapts the AppComponent's getPreferencesClient method to the Provider interface, so factories
  // can take it like any other dependency.
  private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    GetPreferencesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      // Calls the AppComponent on every get; a null client throws NullPointerException instead of
      // reaching the sources.
      return Preconditions.checkNotNull(appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same adapter for getDBClient, used only by the DB user source.
  private static final class GetDBClientProvider implements Provider<DBClient> {
    private final AppComponent appComponent;

    GetDBClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DBClient get() {
      // No caching here, so each get is a fresh call to the AppComponent.
      return Preconditions.checkNotNull(appComponent.getDBClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
