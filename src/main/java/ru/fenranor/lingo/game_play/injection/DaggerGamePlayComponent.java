/*
 * Builds the object graph for the game-play screen. A Builder collects the AppComponent and any
 * module or source objects, fills in the rest and calls the private constructor, which stores the
 * AppComponent and runs initialize(). initialize() chains providers from the low-level clients up
 * to GamePlayPresenter. inject() then gives a GamePlayActivity its settings, presenter and
 * start-game behavior. Providers wrapped in DoubleCheck create their object once per component, so
 * every consumer inside one component shares it. The four nested adapter classes instead ask the
 * AppComponent again on every call.
 */
package ru.fenranor.lingo.game_play.injection;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.GameServerClient;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.ServerClientSource;
import ru.fenranor.lingo.common.source.ServerClientSourceImpl;
import ru.fenranor.lingo.common.source.ServerClientSourceImpl_ProvideFactory;
import ru.fenranor.lingo.common.source.ServerInviteTokenSource;
import ru.fenranor.lingo.common.source.ServerInviteTokenSourceImpl;
import ru.fenranor.lingo.common.source.ServerInviteTokenSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_play.GamePlayActivity;
import ru.fenranor.lingo.game_play.GamePlayActivity_MembersInjector;
import ru.fenranor.lingo.game_play.GamePlayPresenter;
import ru.fenranor.lingo.game_play.GamePlayPresenter_Factory;
import ru.fenranor.lingo.game_play.source.GameConfigLocalSource;
import ru.fenranor.lingo.game_play.source.GameConfigLocalSourceImpl;
import ru.fenranor.lingo.game_play.source.GameConfigLocalSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_play.source.GameResultSource;
import ru.fenranor.lingo.game_play.source.GameResultSourceImpl;
import ru.fenranor.lingo.game_play.source.GameResultSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_play.source.PlayListGameStatusSource;
import ru.fenranor.lingo.game_play.source.PlayListGameStatusSourceImpl;
import ru.fenranor.lingo.game_play.source.PlayListGameStatusSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_play.usecase.GamePlayUseCase;
import ru.fenranor.lingo.game_play.usecase.GamePlayUseCase_Factory;
import ru.fenranor.lingo.game_play.usecase.SendServerEventUseCase;
import ru.fenranor.lingo.game_play.usecase.SendServerEventUseCase_Factory;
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

public final class DaggerGamePlayComponent implements GamePlayComponent {
  /**
   * Not cached: each get() goes back to the AppComponent. It feeds the user source, the
   * dictionary-language source and the UI-language source.
   */
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

  /**
   * Cached once per component and given to both the dictionary-language source and the UI-language
   * source, so both see the same instance.
   */
  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private Provider<DBClient> getDBClientProvider;

  private Provider<DBUserSource> provideDBUserSourceProvider;

  private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private Provider<GameServerClient> getGameServerClientProvider;

  private Provider<Gson> getGsonProvider;

  /**
   * Used by both SendServerEventUseCase and GamePlayUseCase. Because it is cached, both get one
   * ServerClientSource built from the same GameServerClient and Gson adapters.
   */
  private Provider<ServerClientSource> serverClientSourceProvider;

  /**
   * Passed to both GamePlayUseCase and GamePlayPresenter. DoubleCheck makes them share a single
   * SendServerEventUseCase instance rather than each getting its own.
   */
  private Provider<SendServerEventUseCase> sendServerEventUseCaseProvider;

  private Provider<GameUserSource> gameUserSourceProvider;

  private Provider<ServerInviteTokenSource> serverInviteTokenSourceProvider;

  private Provider<GameConfigLocalSource> gameConfigLocalSourceProvider;

  private Provider<GameResultSource> gameResultSourceProvider;

  private Provider<PlayListGameStatusSource> playListGameStatusSourceProvider;

  private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

  private Provider<GamePlayUseCase> gamePlayUseCaseProvider;

  /**
   * Cached, so every inject call on one component hands out the same presenter.
   */
  private Provider<GamePlayPresenter> gamePlayPresenterProvider;

  private Provider<StartGameBehavior> provideStartOnlineGameBehaviorProvider;

  /**
   * Kept after initialize because injectGamePlayActivity reads the settings straight from it
   * rather than through a provider field.
   */
  private final AppComponent appComponent;

  /**
   * Only Builder.build reaches this constructor, and by then every argument is non-null.
   * initialize works from its own parameters, not from the stored field.
   */
  private DaggerGamePlayComponent(
      GamePlayModule gamePlayModuleParam,
      GameUserSourceImpl gameUserSourceImplParam,
      GameConfigLocalSourceImpl gameConfigLocalSourceImplParam,
      GameResultSourceImpl gameResultSourceImplParam,
      ServerClientSourceImpl serverClientSourceImplParam,
      ServerInviteTokenSourceImpl serverInviteTokenSourceImplParam,
      PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
      PreferencesUserSourceImpl preferencesUserSourceImplParam,
      PlayListGameStatusSourceImpl playListGameStatusSourceImplParam,
      DBLanguagesSourceImpl dBLanguagesSourceImplParam,
      DBUserSourceImpl dBUserSourceImplParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(
        gamePlayModuleParam,
        gameUserSourceImplParam,
        gameConfigLocalSourceImplParam,
        gameResultSourceImplParam,
        serverClientSourceImplParam,
        serverInviteTokenSourceImplParam,
        preferencesDictionaryLanguageSourceImplParam,
        preferencesUILanguageSourceImplParam,
        preferencesUserSourceImplParam,
        playListGameStatusSourceImplParam,
        dBLanguagesSourceImplParam,
        dBUserSourceImplParam,
        appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the provider fields in dependency order. Each create call stores the current value of
   * the fields passed to it, so moving an assignment below its first use would give that factory
   * null. That mistake would only fail later, when get() is first called.
   */
  private void initialize(
      final GamePlayModule gamePlayModuleParam,
      final GameUserSourceImpl gameUserSourceImplParam,
      final GameConfigLocalSourceImpl gameConfigLocalSourceImplParam,
      final GameResultSourceImpl gameResultSourceImplParam,
      final ServerClientSourceImpl serverClientSourceImplParam,
      final ServerInviteTokenSourceImpl serverInviteTokenSourceImplParam,
      final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
      final PreferencesUserSourceImpl preferencesUserSourceImplParam,
      final PlayListGameStatusSourceImpl playListGameStatusSourceImplParam,
      final DBLanguagesSourceImpl dBLanguagesSourceImplParam,
      final DBUserSourceImpl dBUserSourceImplParam,
      final AppComponent appComponentParam) {
    // A plain adapter with no DoubleCheck wrapper, so the AppComponent getter and its null check
    // run again on every get().
    this.getPreferencesClientProvider = new PreferencesClientProvider(appComponentParam);
    // DoubleCheck.provider lets the factory run at most once per component; later get() calls
    // return the cached source.
    this.providePreferencesUserSourceProvider =
        DoubleCheck.provider(
            PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(
                preferencesUserSourceImplParam, getPreferencesClientProvider));
    this.provideDBLanguagesSourceProvider =
        DoubleCheck.provider(
            DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(
                dBLanguagesSourceImplParam));
    // Needs both the preferences client and the DB languages source, so both must be assigned
    // above this statement.
    this.preferencesDictionaryLanguageSourceProvider =
        DoubleCheck.provider(
            PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(
                preferencesDictionaryLanguageSourceImplParam,
                getPreferencesClientProvider,
                provideDBLanguagesSourceProvider));
    this.getDBClientProvider = new DBClientProvider(appComponentParam);
    // The DB client adapter from the line above is this source's only provider input.
    this.provideDBUserSourceProvider =
        DoubleCheck.provider(
            DBUserSourceImpl_ProvideDBUserSourceFactory.create(
                dBUserSourceImplParam, getDBClientProvider));
    // Combines three cached sources, and the use case itself is also built only once per
    // component.
    this.getDBUserUseCaseProvider =
        DoubleCheck.provider(
            GetDBUserUseCase_Factory.create(
                providePreferencesUserSourceProvider,
                preferencesDictionaryLanguageSourceProvider,
                provideDBUserSourceProvider));
    // These two AppComponent adapters are needed by the server client source in the next
    // statement.
    this.getGameServerClientProvider = new GameServerClientProvider(appComponentParam);
    this.getGsonProvider = new GsonProvider(appComponentParam);
    this.serverClientSourceProvider =
        DoubleCheck.provider(
            ServerClientSourceImpl_ProvideFactory.create(
                serverClientSourceImplParam, getGameServerClientProvider, getGsonProvider));
    // Reuses the cached server client source, so this use case and GamePlayUseCase work through
    // one ServerClientSource object.
    this.sendServerEventUseCaseProvider =
        DoubleCheck.provider(
            SendServerEventUseCase_Factory.create(serverClientSourceProvider));
    this.gameUserSourceProvider =
        DoubleCheck.provider(
            GameUserSourceImpl_ProvideFactory.create(gameUserSourceImplParam));
    // Shares the GameServerClient adapter already made for the server client source instead of
    // creating another one.
    this.serverInviteTokenSourceProvider =
        DoubleCheck.provider(
            ServerInviteTokenSourceImpl_ProvideFactory.create(
                serverInviteTokenSourceImplParam, getGameServerClientProvider));
    // These three sources take only their module object, so they could be built in any order
    // relative to each other.
    this.gameConfigLocalSourceProvider =
        DoubleCheck.provider(
            GameConfigLocalSourceImpl_ProvideFactory.create(gameConfigLocalSourceImplParam));
    this.gameResultSourceProvider =
        DoubleCheck.provider(
            GameResultSourceImpl_ProvideFactory.create(gameResultSourceImplParam));
    this.playListGameStatusSourceProvider =
        DoubleCheck.provider(
            PlayListGameStatusSourceImpl_ProvideFactory.create(playListGameStatusSourceImplParam));
    // Built from the same preferences client and DB languages source as the dictionary-language
    // source.
    this.providePreferencesUILanguageSourceProvider =
        DoubleCheck.provider(
            PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(
                preferencesUILanguageSourceImplParam,
                getPreferencesClientProvider,
                provideDBLanguagesSourceProvider));
    // Needs ten providers, all assigned above. GetDBUserUseCase, SendServerEventUseCase and
    // ServerClientSource arrive as the same cached instances that other consumers in this
    // component receive.
    this.gamePlayUseCaseProvider =
        DoubleCheck.provider(
            GamePlayUseCase_Factory.create(
                getDBUserUseCaseProvider,
                sendServerEventUseCaseProvider,
                serverClientSourceProvider,
                gameUserSourceProvider,
                serverInviteTokenSourceProvider,
                gameConfigLocalSourceProvider,
                gameResultSourceProvider,
                playListGameStatusSourceProvider,
                preferencesDictionaryLanguageSourceProvider,
                providePreferencesUILanguageSourceProvider));
    // Must come after gamePlayUseCaseProvider because its factory stores that field; swapping the
    // two statements would pass null.
    this.gamePlayPresenterProvider =
        DoubleCheck.provider(
            GamePlayPresenter_Factory.create(gamePlayUseCaseProvider, sendServerEventUseCaseProvider));
    // The module object here is the one from the Builder, or a new default one when none was
    // supplied.
    this.provideStartOnlineGameBehaviorProvider =
        DoubleCheck.provider(
            GamePlayModule_ProvideStartOnlineGameBehaviorFactory.create(gamePlayModuleParam));
  }

  /**
   * Every call injects the same cached presenter and start-game behavior, so two activities
   * injected from one component share those objects.
   */
  @Override
  public void inject(GamePlayActivity activity) {
    injectGamePlayActivity(activity);
  }

  private GamePlayActivity injectGamePlayActivity(GamePlayActivity instance) {
    // The base-class field is set first. Settings come straight from the AppComponent, and a null
    // result throws NullPointerException with this message instead of being injected.
    BaseActivity_MembersInjector.injectSettings(
        instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    // The first get() on this cached provider builds the whole chain behind it: use cases, sources
    // and the client adapters they need.
    GamePlayActivity_MembersInjector.injectPresenter(instance, gamePlayPresenterProvider.get());
    GamePlayActivity_MembersInjector.injectStartGameBehavior(instance, provideStartOnlineGameBehaviorProvider.get());
    return instance;
  }

  /**
   * One of four adapters with the same shape. Each forwards get() to one AppComponent getter,
   * rejects a null return and caches nothing, so the AppComponent decides whether repeated calls
   * share an object.
   */
  private static final class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.getGson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both the server client source and the invite token source.
   */
  private static final class GameServerClientProvider implements Provider<GameServerClient> {
    private final AppComponent appComponent;

    GameServerClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GameServerClient get() {
      return Preconditions.checkNotNull(
          appComponent.getGameServerClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the DB user source.
   */
  private static final class DBClientProvider implements Provider<DBClient> {
    private final AppComponent appComponent;

    DBClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DBClient get() {
      return Preconditions.checkNotNull(
          appComponent.getDBClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the user source, the dictionary-language source and the UI-language source.
   */
  private static final class PreferencesClientProvider implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    PreferencesClientProvider(AppComponent appComponent) {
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
   * Collects the inputs for one component. Every setter rejects null with NullPointerException and
   * returns the builder for chaining, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private GamePlayModule gamePlayModule;

    private GameUserSourceImpl gameUserSourceImpl;

    private GameConfigLocalSourceImpl gameConfigLocalSourceImpl;

    private GameResultSourceImpl gameResultSourceImpl;

    private ServerClientSourceImpl serverClientSourceImpl;

    private ServerInviteTokenSourceImpl serverInviteTokenSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private PlayListGameStatusSourceImpl playListGameStatusSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    /**
     * The only input with no default; build fails when it is missing.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder gamePlayModule(GamePlayModule gamePlayModule) {
      this.gamePlayModule = Preconditions.checkNotNull(gamePlayModule);
      return this;
    }

    public Builder gameUserSourceImpl(GameUserSourceImpl gameUserSourceImpl) {
      this.gameUserSourceImpl = Preconditions.checkNotNull(gameUserSourceImpl);
      return this;
    }

    public Builder gameConfigLocalSourceImpl(
        GameConfigLocalSourceImpl gameConfigLocalSourceImpl) {
      this.gameConfigLocalSourceImpl = Preconditions.checkNotNull(gameConfigLocalSourceImpl);
      return this;
    }

    public Builder gameResultSourceImpl(GameResultSourceImpl gameResultSourceImpl) {
      this.gameResultSourceImpl = Preconditions.checkNotNull(gameResultSourceImpl);
      return this;
    }

    public Builder serverClientSourceImpl(ServerClientSourceImpl serverClientSourceImpl) {
      this.serverClientSourceImpl = Preconditions.checkNotNull(serverClientSourceImpl);
      return this;
    }

    public Builder serverInviteTokenSourceImpl(
        ServerInviteTokenSourceImpl serverInviteTokenSourceImpl) {
      this.serverInviteTokenSourceImpl = Preconditions.checkNotNull(serverInviteTokenSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl =
          Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder preferencesUILanguageSourceImpl(
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl =
          Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

    public Builder preferencesUserSourceImpl(
        PreferencesUserSourceImpl preferencesUserSourceImpl) {
      this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
      return this;
    }

    public Builder playListGameStatusSourceImpl(
        PlayListGameStatusSourceImpl playListGameStatusSourceImpl) {
      this.playListGameStatusSourceImpl = Preconditions.checkNotNull(playListGameStatusSourceImpl);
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

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fills each unset module or source object with a new no-argument instance, then requires
     * appComponent. For example, a builder given only appComponent yields a component whose twelve
     * other inputs are all fresh defaults.
     */
    public GamePlayComponent build() {
      // Defaults are written back into the builder fields, so a second build() reuses these same
      // objects instead of making new ones. Each component still gets its own providers and cached
      // instances.
      if (gamePlayModule == null) {
        this.gamePlayModule = new GamePlayModule();
      }
      if (gameUserSourceImpl == null) {
        this.gameUserSourceImpl = new GameUserSourceImpl();
      }
      if (gameConfigLocalSourceImpl == null) {
        this.gameConfigLocalSourceImpl = new GameConfigLocalSourceImpl();
      }
      if (gameResultSourceImpl == null) {
        this.gameResultSourceImpl = new GameResultSourceImpl();
      }
      if (serverClientSourceImpl == null) {
        this.serverClientSourceImpl = new ServerClientSourceImpl();
      }
      if (serverInviteTokenSourceImpl == null) {
        this.serverInviteTokenSourceImpl = new ServerInviteTokenSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl =
            new PreferencesDictionaryLanguageSourceImpl();
      }
      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
      }
      if (preferencesUserSourceImpl == null) {
        this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
      }
      if (playListGameStatusSourceImpl == null) {
        this.playListGameStatusSourceImpl = new PlayListGameStatusSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      // Throws IllegalStateException when appComponent was never set. This check runs after the
      // defaults, so those objects have already been created when it fails.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every argument is non-null here: the setters reject null, and the steps above either fill
      // in or require the rest.
      return new DaggerGamePlayComponent(
          gamePlayModule,
          gameUserSourceImpl,
          gameConfigLocalSourceImpl,
          gameResultSourceImpl,
          serverClientSourceImpl,
          serverInviteTokenSourceImpl,
          preferencesDictionaryLanguageSourceImpl,
          preferencesUILanguageSourceImpl,
          preferencesUserSourceImpl,
          playListGameStatusSourceImpl,
          dBLanguagesSourceImpl,
          dBUserSourceImpl,
          appComponent);
    }
  }
}
