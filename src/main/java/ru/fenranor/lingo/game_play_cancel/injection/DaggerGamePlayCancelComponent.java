/*
 * Wires the dependency graph for the game-cancel dialog. The builder gathers an AppComponent and
 * an optional ServerClientSourceImpl, and build() creates the component. initialize() then chains
 * providers from the app-wide GameServerClient and Gson, through ServerClientSource and
 * GamePlayCancelUseCase, to GamePlayCancelPresenter, and caches the last three for each component.
 * inject() hands the cached presenter to a GameCancelDialogFragment.
 */
package ru.fenranor.lingo.game_play_cancel.injection;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.GameServerClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.ServerClientSource;
import ru.fenranor.lingo.common.source.ServerClientSourceImpl;
import ru.fenranor.lingo.common.source.ServerClientSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_play_cancel.GameCancelDialogFragment;
import ru.fenranor.lingo.game_play_cancel.GameCancelDialogFragment_MembersInjector;
import ru.fenranor.lingo.game_play_cancel.GamePlayCancelPresenter;
import ru.fenranor.lingo.game_play_cancel.GamePlayCancelPresenter_Factory;
import ru.fenranor.lingo.game_play_cancel.GamePlayCancelUseCase;
import ru.fenranor.lingo.game_play_cancel.GamePlayCancelUseCase_Factory;

@SuppressWarnings("unchecked")
public final class DaggerGamePlayCancelComponent implements GamePlayCancelComponent {
  private Provider<GameServerClient> getGameServerClientProvider;
  private Provider<Gson> getGsonProvider;
  private Provider<ServerClientSource> provideProvider;
  private Provider<GamePlayCancelUseCase> gamePlayCancelUseCaseProvider;
  private Provider<GamePlayCancelPresenter> gamePlayCancelPresenterProvider;

  private DaggerGamePlayCancelComponent(ServerClientSourceImpl serverClientSourceImplParam,
      AppComponent appComponentParam) {
    initialize(serverClientSourceImplParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: each provider is built from ones assigned just above it, so moving a line
   * up would pass a field that is still null into a factory.
   */
  private void initialize(final ServerClientSourceImpl serverClientSourceImplParam,
      final AppComponent appComponentParam) {
    // These two adapters read from appComponentParam on each get(), with no caching at this level.
    this.getGameServerClientProvider = new AppComponentGameServerClientProvider(appComponentParam);
    this.getGsonProvider = new AppComponentGsonProvider(appComponentParam);
    // DoubleCheck makes this provider compute its ServerClientSource once, on the first get(), and
    // return that same object afterward. The use case and presenter below are cached the same way.
    this.provideProvider = DoubleCheck.provider(ServerClientSourceImpl_ProvideFactory.create(serverClientSourceImplParam, getGameServerClientProvider, getGsonProvider));
    this.gamePlayCancelUseCaseProvider = DoubleCheck.provider(GamePlayCancelUseCase_Factory.create(provideProvider));
    this.gamePlayCancelPresenterProvider = DoubleCheck.provider(GamePlayCancelPresenter_Factory.create(gamePlayCancelUseCaseProvider));
  }

  @Override
  public void inject(GameCancelDialogFragment msgDialogFragment) {
    injectGameCancelDialogFragment(msgDialogFragment);
  }

  private GameCancelDialogFragment injectGameCancelDialogFragment(
      GameCancelDialogFragment instance) {
    GameCancelDialogFragment_MembersInjector.injectPresenter(instance, gamePlayCancelPresenterProvider.get());
    return instance;
  }

  private static final class AppComponentGameServerClientProvider implements Provider<GameServerClient> {
    private final AppComponent appComponent;

    AppComponentGameServerClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GameServerClient get() {
      // Throws NullPointerException if the AppComponent returns null, so a missing
      // GameServerClient shows up here rather than deeper in the graph.
      return Preconditions.checkNotNull(appComponent.getGameServerClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class AppComponentGsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    AppComponentGsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // The same null rule as the GameServerClient adapter, applied to Gson.
      return Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ServerClientSourceImpl serverClientSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is null-checked and then discarded; it takes no part in the graph that build()
     * creates.
     */
    @Deprecated
    public Builder gamePlayCancelModule(GamePlayCancelModule gamePlayCancelModule) {
      Preconditions.checkNotNull(gamePlayCancelModule);
      return this;
    }

    public Builder serverClientSourceImpl(ServerClientSourceImpl serverClientSourceImpl) {
      this.serverClientSourceImpl = Preconditions.checkNotNull(serverClientSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GamePlayCancelComponent build() {
      // A missing ServerClientSourceImpl is replaced with a default-constructed one, so only
      // appComponent must be supplied.
      if (serverClientSourceImpl == null) {
        this.serverClientSourceImpl = new ServerClientSourceImpl();
      }
      // Throws IllegalStateException if appComponent() was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGamePlayCancelComponent(serverClientSourceImpl, appComponent);
    }
  }
}
