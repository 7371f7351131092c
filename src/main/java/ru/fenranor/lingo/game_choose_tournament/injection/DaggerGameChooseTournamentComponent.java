/*
 * Wires the object graph behind GameChooseTournamentFragment. The Builder gathers module instances
 * and the required AppComponent, the constructor runs initialize once to link providers, and
 * inject gives the fragment a presenter plus two analytics objects. Data flows from AppComponent
 * (preferences client, game server client, Gson) through source providers into three use cases and
 * then the presenter. Each provider that initialize builds from a module or factory is wrapped in
 * DoubleCheck, so the object is created on first request and then shared for the life of this
 * component instance. Only the three AppComponent adapters are unwrapped; they query appComponent
 * on every call.
 */
package ru.fenranor.lingo.game_choose_tournament.injection;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.GameServerClient;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.ServerClientSource;
import ru.fenranor.lingo.common.source.ServerClientSourceImpl;
import ru.fenranor.lingo.common.source.ServerClientSourceImpl_ProvideFactory;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_choose.source.TournamentInfoLocalSource;
import ru.fenranor.lingo.game_choose.source.TournamentInfoLocalSourceImpl;
import ru.fenranor.lingo.game_choose.source.TournamentInfoLocalSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_choose.source.TournamentInfoRemoteSource;
import ru.fenranor.lingo.game_choose.source.TournamentInfoRemoteSourceImpl;
import ru.fenranor.lingo.game_choose.source.TournamentInfoRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_choose_games.usecase.IsContentUpdatedUseCase;
import ru.fenranor.lingo.game_choose_games.usecase.IsContentUpdatedUseCase_Factory;
import ru.fenranor.lingo.game_choose_tournament.GameChooseTournamentFragment;
import ru.fenranor.lingo.game_choose_tournament.GameChooseTournamentFragment_MembersInjector;
import ru.fenranor.lingo.game_choose_tournament.GameChooseTournamentPresenter;
import ru.fenranor.lingo.game_choose_tournament.GameChooseTournamentPresenter_Factory;
import ru.fenranor.lingo.game_choose_tournament.usecase.GameChooseTournamentUseCase;
import ru.fenranor.lingo.game_choose_tournament.usecase.GameChooseTournamentUseCase_Factory;
import ru.fenranor.lingo.game_choose_tournament.usecase.IsSocketConnectedUseCase;
import ru.fenranor.lingo.game_choose_tournament.usecase.IsSocketConnectedUseCase_Factory;
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSource;
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSourceImpl;
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSourceImpl_ProvideFactory;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGameChooseTournamentComponent implements GameChooseTournamentComponent {
  // Kept alongside the providers because injectGameChooseTournamentFragment reads both analytics
  // objects directly from it rather than through a provider.
  private final AppComponent appComponent;

  // Provider fields are assigned only in initialize and never afterwards, so all are non-null once
  // the constructor returns. They cannot be final because Java allows final fields to be assigned
  // only in the constructor itself, not in a method it calls.
  private Provider<GameServerClient> getGameServerClientProvider;

  private Provider<Gson> getGsonProvider;

  private Provider<ServerClientSource> serverClientSourceProvider;

  private Provider<IsSocketConnectedUseCase> isSocketConnectedUseCaseProvider;

  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<PreferencesIsUpdatedSource> preferencesIsUpdatedSourceProvider;

  private Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider;

  private Provider<IsContentUpdatedUseCase> isContentUpdatedUseCaseProvider;

  private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

  private Provider<PreferencesDictionaryLanguageSource>
      preferencesDictionaryLanguageSourceProvider;

  private Provider<GameUserSource> gameUserSourceProvider;

  private Provider<TournamentInfoRemoteSource> tournamentInfoRemoteSourceProvider;

  private Provider<TournamentInfoLocalSource> tournamentInfoLocalSourceProvider;

  private Provider<GameChooseTournamentUseCase> gameChooseTournamentUseCaseProvider;

  private Provider<GameChooseTournamentPresenter> gameChooseTournamentPresenterProvider;

  // Private, so instances come only from Builder.build, which guarantees all nine arguments are
  // non-null: defaults fill missing modules and AppComponent is checked. Nothing is instantiated
  // here beyond the provider objects; sources, use cases and the presenter wait until inject
  // requests them.
  private DaggerGameChooseTournamentComponent(
      TournamentInfoRemoteSourceImpl tournamentInfoRemoteSourceImplParam,
      TournamentInfoLocalSourceImpl tournamentInfoLocalSourceImplParam,
      GameUserSourceImpl gameUserSourceImplParam,
      PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImplParam,
      PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImplParam,
      PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
      DBLanguagesSourceImpl dBLanguagesSourceImplParam,
      ServerClientSourceImpl serverClientSourceImplParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(tournamentInfoRemoteSourceImplParam, tournamentInfoLocalSourceImplParam, gameUserSourceImplParam, preferencesIsUpdatedSourceImplParam, preferencesUpdatingStateSourceImplParam, preferencesDictionaryLanguageSourceImplParam, dBLanguagesSourceImplParam, serverClientSourceImplParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // The order of assignments matters. Each create call captures whatever provider object its
  // argument field holds at that moment. A provider must therefore be assigned before any
  // statement that passes it on. Moving the preferences-client assignment below the is-updated
  // source, for example, would hand a null provider to that factory, and it would fail only later,
  // on first get().
  @SuppressWarnings("unchecked")
  private void initialize(final TournamentInfoRemoteSourceImpl tournamentInfoRemoteSourceImplParam, final TournamentInfoLocalSourceImpl tournamentInfoLocalSourceImplParam, final GameUserSourceImpl gameUserSourceImplParam, final PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImplParam, final PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImplParam, final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam, final DBLanguagesSourceImpl dBLanguagesSourceImplParam, final ServerClientSourceImpl serverClientSourceImplParam, final AppComponent appComponentParam) {
    // One unscoped preferences-client provider feeds the is-updated, updating-state and
    // dictionary-language sources. Each of those sources calls appComponent.getPreferencesClient
    // when it is first built.
    this.getPreferencesClientProvider = new ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient(appComponentParam);
    this.preferencesIsUpdatedSourceProvider = DoubleCheck.provider(PreferencesIsUpdatedSourceImpl_ProvideFactory.create(preferencesIsUpdatedSourceImplParam, getPreferencesClientProvider));
    this.preferencesUpdatingStateSourceProvider = DoubleCheck.provider(PreferencesUpdatingStateSourceImpl_ProvideFactory.create(preferencesUpdatingStateSourceImplParam, getPreferencesClientProvider));
    // Receives the two DoubleCheck-wrapped sources, so this use case works against the single
    // is-updated and updating-state instances of this component.
    this.isContentUpdatedUseCaseProvider = DoubleCheck.provider(IsContentUpdatedUseCase_Factory.create(preferencesIsUpdatedSourceProvider, preferencesUpdatingStateSourceProvider));
    this.getGameServerClientProvider = new ru_fenranor_lingo_common_injection_AppComponent_getGameServerClient(appComponentParam);
    this.getGsonProvider = new ru_fenranor_lingo_common_injection_AppComponent_getGson(appComponentParam);
    // Needs both the game server client and Gson from AppComponent. Neither is fetched until this
    // source is first requested, which happens when the socket-connected use case is built during
    // presenter creation.
    this.serverClientSourceProvider = DoubleCheck.provider(ServerClientSourceImpl_ProvideFactory.create(serverClientSourceImplParam, getGameServerClientProvider, getGsonProvider));
    this.isSocketConnectedUseCaseProvider = DoubleCheck.provider(IsSocketConnectedUseCase_Factory.create(serverClientSourceProvider));
    this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImplParam));
    // The only source here that depends on another source (the languages database source), which
    // is why that provider is assigned on the statement just before it.
    this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
    this.gameUserSourceProvider = DoubleCheck.provider(GameUserSourceImpl_ProvideFactory.create(gameUserSourceImplParam));
    this.tournamentInfoRemoteSourceProvider = DoubleCheck.provider(TournamentInfoRemoteSourceImpl_ProvideFactory.create(tournamentInfoRemoteSourceImplParam));
    this.tournamentInfoLocalSourceProvider = DoubleCheck.provider(TournamentInfoLocalSourceImpl_ProvideFactory.create(tournamentInfoLocalSourceImplParam));
    // Combines four sources into the tournament use case. The remote, local and user sources are
    // built from their module instances alone, with no AppComponent input.
    this.gameChooseTournamentUseCaseProvider = DoubleCheck.provider(GameChooseTournamentUseCase_Factory.create(preferencesDictionaryLanguageSourceProvider, gameUserSourceProvider, tournamentInfoRemoteSourceProvider, tournamentInfoLocalSourceProvider));
    // Scoping the presenter means repeated inject calls on one component give every fragment the
    // same presenter. A fresh presenter requires building a new component.
    this.gameChooseTournamentPresenterProvider = DoubleCheck.provider(GameChooseTournamentPresenter_Factory.create(isContentUpdatedUseCaseProvider, isSocketConnectedUseCaseProvider, gameChooseTournamentUseCaseProvider));
  }

  @Override
  public void inject(GameChooseTournamentFragment gameChooseTournamentFragment) {
    // Delegates to the helper, which returns the fragment; the return value is discarded because
    // inject is declared void.
    injectGameChooseTournamentFragment(gameChooseTournamentFragment);
  }

  private GameChooseTournamentFragment injectGameChooseTournamentFragment(
      GameChooseTournamentFragment instance) {
    // The presenter is requested first. On the first injection this builds the whole chain of use
    // cases and sources, so a null from any AppComponent getter along that chain raises
    // NullPointerException here, before either analytics field is set.
    GameChooseTournamentFragment_MembersInjector.injectPresenter(instance, gameChooseTournamentPresenterProvider.get());
    // Unlike the presenter, the analytics objects are fetched from appComponent on every injection
    // without caching. A null result raises NullPointerException carrying the quoted message.
    GameChooseTournamentFragment_MembersInjector.injectFbAnalytics(instance, checkNotNull(appComponent.getFBAnalytics(), "Cannot return null from a non-@Nullable component method"));
    GameChooseTournamentFragment_MembersInjector.injectAfAnalytics(instance, checkNotNull(appComponent.getAppsFlyer(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Collects eight module instances and the AppComponent. Each setter rejects null immediately
  // through checkNotNull, returns this for chaining, and on a repeated call keeps only the last
  // value.
  public static final class Builder {
    private TournamentInfoRemoteSourceImpl tournamentInfoRemoteSourceImpl;

    private TournamentInfoLocalSourceImpl tournamentInfoLocalSourceImpl;

    private GameUserSourceImpl gameUserSourceImpl;

    private PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImpl;

    private PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private ServerClientSourceImpl serverClientSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder gameChooseTournamentModule(GameChooseTournamentModule gameChooseTournamentModule) {
      // The argument is still null-checked, so passing null throws NullPointerException even
      // though the module itself is discarded.
      checkNotNull(gameChooseTournamentModule);
      return this;
    }

    public Builder tournamentInfoRemoteSourceImpl(
        TournamentInfoRemoteSourceImpl tournamentInfoRemoteSourceImpl) {
      this.tournamentInfoRemoteSourceImpl = checkNotNull(tournamentInfoRemoteSourceImpl);
      return this;
    }

    public Builder tournamentInfoLocalSourceImpl(
        TournamentInfoLocalSourceImpl tournamentInfoLocalSourceImpl) {
      this.tournamentInfoLocalSourceImpl = checkNotNull(tournamentInfoLocalSourceImpl);
      return this;
    }

    public Builder gameUserSourceImpl(GameUserSourceImpl gameUserSourceImpl) {
      this.gameUserSourceImpl = checkNotNull(gameUserSourceImpl);
      return this;
    }

    public Builder preferencesIsUpdatedSourceImpl(
        PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImpl) {
      this.preferencesIsUpdatedSourceImpl = checkNotNull(preferencesIsUpdatedSourceImpl);
      return this;
    }

    public Builder preferencesUpdatingStateSourceImpl(
        PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl) {
      this.preferencesUpdatingStateSourceImpl = checkNotNull(preferencesUpdatingStateSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    public Builder serverClientSourceImpl(ServerClientSourceImpl serverClientSourceImpl) {
      this.serverClientSourceImpl = checkNotNull(serverClientSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    /**
     * A module that was never set is replaced with a new instance from its no-argument
     * constructor, so callers only have to supply appComponent. If appComponent was never set,
     * checkBuilderRequirement throws IllegalStateException and no component is created. The
     * defaults are written back into the builder's own fields, so a second build() reuses the same
     * module instances. Each call still returns a new component with its own DoubleCheck-scoped
     * objects.
     */
    public GameChooseTournamentComponent build() {
      if (tournamentInfoRemoteSourceImpl == null) {
        this.tournamentInfoRemoteSourceImpl = new TournamentInfoRemoteSourceImpl();
      }
      if (tournamentInfoLocalSourceImpl == null) {
        this.tournamentInfoLocalSourceImpl = new TournamentInfoLocalSourceImpl();
      }
      if (gameUserSourceImpl == null) {
        this.gameUserSourceImpl = new GameUserSourceImpl();
      }
      if (preferencesIsUpdatedSourceImpl == null) {
        this.preferencesIsUpdatedSourceImpl = new PreferencesIsUpdatedSourceImpl();
      }
      if (preferencesUpdatingStateSourceImpl == null) {
        this.preferencesUpdatingStateSourceImpl = new PreferencesUpdatingStateSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (serverClientSourceImpl == null) {
        this.serverClientSourceImpl = new ServerClientSourceImpl();
      }
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGameChooseTournamentComponent(tournamentInfoRemoteSourceImpl, tournamentInfoLocalSourceImpl, gameUserSourceImpl, preferencesIsUpdatedSourceImpl, preferencesUpdatingStateSourceImpl, preferencesDictionaryLanguageSourceImpl, dBLanguagesSourceImpl, serverClientSourceImpl, appComponent);
    }
  }

  // Adapts AppComponent.getGson to the Provider interface so factories can depend on it. Each
  // get() calls through without caching and turns a null result into NullPointerException.
  private static class ru_fenranor_lingo_common_injection_AppComponent_getGson implements Provider<Gson> {
    private final AppComponent appComponent;

    ru_fenranor_lingo_common_injection_AppComponent_getGson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same adapter pattern for the game server client; it is used only by the server client source,
  // so it is called once, when that scoped source is first built.
  private static class ru_fenranor_lingo_common_injection_AppComponent_getGameServerClient implements Provider<GameServerClient> {
    private final AppComponent appComponent;

    ru_fenranor_lingo_common_injection_AppComponent_getGameServerClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GameServerClient get() {
      return checkNotNull(appComponent.getGameServerClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same adapter pattern for the preferences client. It is shared by three source factories, and
  // each of them calls it once when first built.
  private static class ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      return checkNotNull(appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
