/*
 * Builds and holds the object graph for the game-end fragment. Builder collects modules and the
 * app component, and build() fills in defaults and checks the required parts. The constructor
 * passes them to initialize, which chains the providers from result source to use case to
 * presenter, and from image handler to profile behavior. Every provider is wrapped in DoubleCheck,
 * so each dependency is created at most once per component instance and then reused. inject() then
 * copies the presenter and the profile behavior into a fragment.
 */
package ru.fenranor.lingo.game_play_end.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.image.ImageHandler;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.behaviors.ProfileBehavior;
import ru.fenranor.lingo.common.view.behaviors.ProfileBehaviorImpl;
import ru.fenranor.lingo.common.view.behaviors.ProfileBehaviorImpl_ProvideBehaviorFactory;
import ru.fenranor.lingo.game_play.source.GameResultSource;
import ru.fenranor.lingo.game_play.source.GameResultSourceImpl;
import ru.fenranor.lingo.game_play.source.GameResultSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_play_end.GamePlayEndFragment;
import ru.fenranor.lingo.game_play_end.GamePlayEndFragment_MembersInjector;
import ru.fenranor.lingo.game_play_end.GamePlayEndPresenter;
import ru.fenranor.lingo.game_play_end.GamePlayEndPresenter_Factory;
import ru.fenranor.lingo.game_play_end.GamePlayEndUseCase;
import ru.fenranor.lingo.game_play_end.GamePlayEndUseCase_Factory;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSourceImpl;
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollShownTimeSourceImpl;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl;

public final class DaggerGamePlayEndComponent implements GamePlayEndComponent {
  /**
   * Supplies the GameResultSource and is shared by the use case provider. It is set only in
   * initialize, so it is null until the constructor has run.
   */
  private Provider<GameResultSource> provideProvider;

  private Provider<GamePlayEndUseCase> gamePlayEndUseCaseProvider;

  private Provider<GamePlayEndPresenter> gamePlayEndPresenterProvider;

  private Provider<ImageHandler> provideImageHandlerProvider;

  private Provider<ProfileBehavior> provideBehaviorProvider;

  private DaggerGamePlayEndComponent(
      GamePlayEndModule gamePlayEndModuleParam,
      ProfileBehaviorImpl profileBehaviorImplParam,
      GameResultSourceImpl gameResultSourceImplParam,
      AppComponent appComponentParam) {
    // All provider fields are assigned here, once. The component holds no other mutable state
    // after construction.
    initialize(gamePlayEndModuleParam, profileBehaviorImplParam, gameResultSourceImplParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final GamePlayEndModule gamePlayEndModuleParam,
      final ProfileBehaviorImpl profileBehaviorImplParam,
      final GameResultSourceImpl gameResultSourceImplParam,
      final AppComponent appComponentParam) {
    // DoubleCheck caches the first result. For example, two calls to get() on this provider return
    // the same GameResultSource object.
    this.provideProvider =
        DoubleCheck.provider(GameResultSourceImpl_ProvideFactory.create(gameResultSourceImplParam));
    // This must run after provideProvider is assigned. Otherwise the factory would capture a null
    // provider and fail on the first get().
    this.gamePlayEndUseCaseProvider =
        DoubleCheck.provider(GamePlayEndUseCase_Factory.create(provideProvider));
    // Depends on gamePlayEndUseCaseProvider above. Because of the DoubleCheck wrapper, every
    // fragment injected by this component receives the same presenter.
    this.gamePlayEndPresenterProvider =
        DoubleCheck.provider(GamePlayEndPresenter_Factory.create(gamePlayEndUseCaseProvider));
    // The image handler is built before the profile behavior, because that provider takes
    // provideImageHandlerProvider as an input.
    this.provideImageHandlerProvider =
        DoubleCheck.provider(GamePlayEndModule_ProvideImageHandlerFactory.create(gamePlayEndModuleParam));
    this.provideBehaviorProvider =
        DoubleCheck.provider(
            ProfileBehaviorImpl_ProvideBehaviorFactory.create(
                profileBehaviorImplParam, provideImageHandlerProvider));
  }

  @Override
  public void inject(GamePlayEndFragment gamePlayEndFragment) {
    injectGamePlayEndFragment(gamePlayEndFragment);
  }

  private GamePlayEndFragment injectGamePlayEndFragment(GamePlayEndFragment instance) {
    // The presenter is set first and the profile behavior second. Each value comes from a cached
    // provider, so injecting twice gives the fragment the same objects again.
    GamePlayEndFragment_MembersInjector.injectPresenter(instance, gamePlayEndPresenterProvider.get());
    GamePlayEndFragment_MembersInjector.injectProfileBehavior(instance, provideBehaviorProvider.get());
    return instance;
  }

  public static final class Builder {
    private GamePlayEndModule gamePlayEndModule;

    private ProfileBehaviorImpl profileBehaviorImpl;

    private GameResultSourceImpl gameResultSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder gamePlayEndModule(GamePlayEndModule gamePlayEndModule) {
      // A null argument throws at once instead of failing later in build().
      this.gamePlayEndModule = Preconditions.checkNotNull(gamePlayEndModule);
      return this;
    }

    public Builder profileBehaviorImpl(ProfileBehaviorImpl profileBehaviorImpl) {
      this.profileBehaviorImpl = Preconditions.checkNotNull(profileBehaviorImpl);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder rateAppPollShownTimeSourceImpl(
        RateAppPollShownTimeSourceImpl rateAppPollShownTimeSourceImpl) {
      // The argument is checked for null and then dropped. The component keeps no field for it,
      // and a null value still throws.
      Preconditions.checkNotNull(rateAppPollShownTimeSourceImpl);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder rateAppPollNeededSourceImpl(
        RateAppPollNeededSourceImpl rateAppPollNeededSourceImpl) {
      // Same as above: only the null check runs, and nothing is stored.
      Preconditions.checkNotNull(rateAppPollNeededSourceImpl);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder gameUserSourceImpl(GameUserSourceImpl gameUserSourceImpl) {
      // Only the null check runs here too. The GameUserSourceImpl passed in is not kept.
      Preconditions.checkNotNull(gameUserSourceImpl);
      return this;
    }

    public Builder gameResultSourceImpl(GameResultSourceImpl gameResultSourceImpl) {
      this.gameResultSourceImpl = Preconditions.checkNotNull(gameResultSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * gamePlayEndModule and appComponent must be set, or checkBuilderRequirement throws.
     * profileBehaviorImpl and gameResultSourceImpl are optional and fall back to new instances
     * built with their no-argument constructors.
     */
    public GamePlayEndComponent build() {
      Preconditions.checkBuilderRequirement(gamePlayEndModule, GamePlayEndModule.class);
      if (profileBehaviorImpl == null) {
        this.profileBehaviorImpl = new ProfileBehaviorImpl();
      }
      if (gameResultSourceImpl == null) {
        this.gameResultSourceImpl = new GameResultSourceImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGamePlayEndComponent(gamePlayEndModule, profileBehaviorImpl, gameResultSourceImpl, appComponent);
    }
  }
}
