/*
 * Wires the dependencies for the games-choosing screen and injects them into
 * GameChooseGamesFragment. The Builder collects three source modules and an AppComponent. The
 * constructor then runs initialize, which chains providers: a preferences client feeds two
 * preference sources, which feed IsContentUpdatedUseCase; a game server client and Gson feed
 * ServerClientSource, which feeds ChooseGamesUseCase. Both use cases then feed the presenter.
 * Every source, every use case and the presenter is wrapped in DoubleCheck, so each yields one
 * instance per component. On each injection, inject sets two analytics objects read from
 * AppComponent, plus that shared presenter, on the fragment.
 */
package ru.fenranor.lingo.game_choose_games.injection;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.GameServerClient;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.ServerClientSource;
import ru.fenranor.lingo.common.source.ServerClientSourceImpl;
import ru.fenranor.lingo.common.source.ServerClientSourceImpl_ProvideFactory;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_choose_games.GameChooseGamesFragment;
import ru.fenranor.lingo.game_choose_games.GameChooseGamesFragment_MembersInjector;
import ru.fenranor.lingo.game_choose_games.GameChooseGamesPresenter;
import ru.fenranor.lingo.game_choose_games.GameChooseGamesPresenter_Factory;
import ru.fenranor.lingo.game_choose_games.usecase.ChooseGamesUseCase;
import ru.fenranor.lingo.game_choose_games.usecase.ChooseGamesUseCase_Factory;
import ru.fenranor.lingo.game_choose_games.usecase.IsContentUpdatedUseCase;
import ru.fenranor.lingo.game_choose_games.usecase.IsContentUpdatedUseCase_Factory;
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSource;
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSourceImpl;
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSourceImpl_ProvideFactory;

public final class DaggerGameChooseGamesComponent implements GameChooseGamesComponent {
  /**
   * Kept after initialize because injectGameChooseGamesFragment reads the analytics objects from
   * it on every injection.
   */
  private final AppComponent appComponent;

  /**
   * Not wrapped in DoubleCheck, so each get() asks AppComponent again; both preference-source
   * factories share this one provider.
   */
  private Provider<PreferencesClient> getPreferencesClientProvider;

  private Provider<PreferencesIsUpdatedSource> preferencesIsUpdatedSourceProvider;

  private Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider;

  private Provider<IsContentUpdatedUseCase> isContentUpdatedUseCaseProvider;

  private Provider<GameServerClient> getGameServerClientProvider;

  private Provider<Gson> getGsonProvider;

  private Provider<ServerClientSource> serverClientSourceProvider;

  private Provider<ChooseGamesUseCase> chooseGamesUseCaseProvider;

  /**
   * Memoized, so every inject call on this component receives the same presenter instance.
   */
  private Provider<GameChooseGamesPresenter> gameChooseGamesPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already supplied default
   * modules and checked that AppComponent is set.
   */
  private DaggerGameChooseGamesComponent(PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImplParam, PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImplParam, ServerClientSourceImpl serverClientSourceImplParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(preferencesIsUpdatedSourceImplParam, preferencesUpdatingStateSourceImplParam, serverClientSourceImplParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives provider fields assigned on earlier lines, so moving a
   * line above the one that sets its input would hand that factory a still-null field. Nothing is
   * constructed here; DoubleCheck defers each underlying provide call until the first get().
   */
  private void initialize(final PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImplParam, final PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImplParam, final ServerClientSourceImpl serverClientSourceImplParam, final AppComponent appComponentParam) {
    this.getPreferencesClientProvider = new ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient(appComponentParam);
    this.preferencesIsUpdatedSourceProvider = DoubleCheck.provider(PreferencesIsUpdatedSourceImpl_ProvideFactory.create(preferencesIsUpdatedSourceImplParam, this.getPreferencesClientProvider));
    this.preferencesUpdatingStateSourceProvider = DoubleCheck.provider(PreferencesUpdatingStateSourceImpl_ProvideFactory.create(preferencesUpdatingStateSourceImplParam, this.getPreferencesClientProvider));
    this.isContentUpdatedUseCaseProvider = DoubleCheck.provider(IsContentUpdatedUseCase_Factory.create(preferencesIsUpdatedSourceProvider, preferencesUpdatingStateSourceProvider));
    this.getGameServerClientProvider = new ru_fenranor_lingo_common_injection_AppComponent_getGameServerClient(appComponentParam);
    this.getGsonProvider = new ru_fenranor_lingo_common_injection_AppComponent_getGson(appComponentParam);
    this.serverClientSourceProvider = DoubleCheck.provider(ServerClientSourceImpl_ProvideFactory.create(serverClientSourceImplParam, getGameServerClientProvider, getGsonProvider));
    this.chooseGamesUseCaseProvider = DoubleCheck.provider(ChooseGamesUseCase_Factory.create(serverClientSourceProvider));
    // Comes last because it needs both use-case providers already in place; DoubleCheck makes the
    // presenter a single instance per component.
    this.gameChooseGamesPresenterProvider = DoubleCheck.provider(GameChooseGamesPresenter_Factory.create(isContentUpdatedUseCaseProvider, chooseGamesUseCaseProvider));
  }

  @Override
  public void inject(GameChooseGamesFragment fragment) {
    injectGameChooseGamesFragment(fragment);
  }

  /**
   * Reads both analytics objects from AppComponent on each call and throws a NullPointerException
   * if either is null. It then sets the memoized presenter; the first injection is what triggers
   * building the whole presenter chain.
   */
  private GameChooseGamesFragment injectGameChooseGamesFragment(GameChooseGamesFragment instance) {
    GameChooseGamesFragment_MembersInjector.injectFbAnalytics(instance, Preconditions.checkNotNull(appComponent.getFBAnalytics(), "Cannot return null from a non-@Nullable component method"));
    GameChooseGamesFragment_MembersInjector.injectAfAnalytics(instance, Preconditions.checkNotNull(appComponent.getAppsFlyer(), "Cannot return null from a non-@Nullable component method"));
    GameChooseGamesFragment_MembersInjector.injectPresenter(instance, gameChooseGamesPresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject a null argument immediately rather than at build time, and each returns the
   * builder so calls can be chained.
   */
  public static final class Builder {
    private PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImpl;

    private PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl;

    private ServerClientSourceImpl serverClientSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    @Deprecated
    public Builder gameChooseGamesModule(GameChooseGamesModule gameChooseGamesModule) {
      Preconditions.checkNotNull(gameChooseGamesModule);
      return this;
    }

    public Builder preferencesIsUpdatedSourceImpl(PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImpl) {
      this.preferencesIsUpdatedSourceImpl = Preconditions.checkNotNull(preferencesIsUpdatedSourceImpl);
      return this;
    }

    public Builder preferencesUpdatingStateSourceImpl(PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl) {
      this.preferencesUpdatingStateSourceImpl = Preconditions.checkNotNull(preferencesUpdatingStateSourceImpl);
      return this;
    }

    public Builder serverClientSourceImpl(ServerClientSourceImpl serverClientSourceImpl) {
      this.serverClientSourceImpl = Preconditions.checkNotNull(serverClientSourceImpl);
      return this;
    }

    @Deprecated
    public Builder premiumLocalSourceImpl(PremiumLocalSourceImpl premiumLocalSourceImpl) {
      Preconditions.checkNotNull(premiumLocalSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A source module that was never set falls back to a new no-argument instance, so a caller may
     * set only appComponent. Without appComponent, build throws IllegalStateException naming that
     * class. The defaults are stored in the builder's fields, so a second build reuses the same
     * module objects, but each build still returns a new component with its own memoized
     * providers.
     */
    public GameChooseGamesComponent build() {
      if (preferencesIsUpdatedSourceImpl == null) {
        this.preferencesIsUpdatedSourceImpl = new PreferencesIsUpdatedSourceImpl();
      }
      if (preferencesUpdatingStateSourceImpl == null) {
        this.preferencesUpdatingStateSourceImpl = new PreferencesUpdatingStateSourceImpl();
      }
      if (serverClientSourceImpl == null) {
        this.serverClientSourceImpl = new ServerClientSourceImpl();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameChooseGamesComponent(preferencesIsUpdatedSourceImpl, preferencesUpdatingStateSourceImpl, serverClientSourceImpl, appComponent);
    }
  }

  /**
   * Adapts one AppComponent getter to a Provider; each get() calls through again and throws a
   * NullPointerException on a null result. The two classes below follow the same pattern for their
   * getters.
   */
  private static class ru_fenranor_lingo_common_injection_AppComponent_getGson implements Provider<Gson> {
    private final AppComponent appComponent;

    ru_fenranor_lingo_common_injection_AppComponent_getGson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ru_fenranor_lingo_common_injection_AppComponent_getGameServerClient implements Provider<GameServerClient> {
    private final AppComponent appComponent;

    ru_fenranor_lingo_common_injection_AppComponent_getGameServerClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GameServerClient get() {
      return Preconditions.checkNotNull(appComponent.getGameServerClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its single instance is shared by both preference-source factories in initialize.
   */
  private static class ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    ru_fenranor_lingo_common_injection_AppComponent_getPreferencesClient(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      return Preconditions.checkNotNull(appComponent.getPreferencesClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
