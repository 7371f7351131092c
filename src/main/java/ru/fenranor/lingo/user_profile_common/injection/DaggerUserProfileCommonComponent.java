/*
 * Wires the objects that UserProfileCommonFragment needs and injects them. The Builder collects a
 * required UserProfileCommonModule, a required AppComponent and an optional GameUserSourceImpl.
 * initialize then chains the providers: game user source, then use case, then presenter. The image
 * handler gets its own provider. Each provider is wrapped in DoubleCheck, so one component hands
 * out a single instance of each to every fragment it injects.
 */
package ru.fenranor.lingo.user_profile_common.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.image.ImageHandler;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl_ProvideFactory;
import ru.fenranor.lingo.user_profile_common.UserProfileCommonFragment;
import ru.fenranor.lingo.user_profile_common.UserProfileCommonFragment_MembersInjector;
import ru.fenranor.lingo.user_profile_common.UserProfileCommonPresenter;
import ru.fenranor.lingo.user_profile_common.UserProfileCommonPresenter_Factory;
import ru.fenranor.lingo.user_profile_common.UserProfileCommonUseCase;
import ru.fenranor.lingo.user_profile_common.UserProfileCommonUseCase_Factory;

public final class DaggerUserProfileCommonComponent implements UserProfileCommonComponent {
  /**
   * The component's single GameUserSource provider. The use case provider is built on top of it.
   */
  private Provider<GameUserSource> provideProvider;

  private Provider<UserProfileCommonUseCase> userProfileCommonUseCaseProvider;

  private Provider<UserProfileCommonPresenter> userProfileCommonPresenterProvider;

  private Provider<ImageHandler> provideImageHandlerProvider;

  private DaggerUserProfileCommonComponent(
      UserProfileCommonModule userProfileCommonModuleParam,
      GameUserSourceImpl gameUserSourceImplParam,
      AppComponent appComponentParam) {

    initialize(userProfileCommonModuleParam, gameUserSourceImplParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final UserProfileCommonModule userProfileCommonModuleParam,
      final GameUserSourceImpl gameUserSourceImplParam, final AppComponent appComponentParam) {
    // Order matters here. The next factory captures this field's current value, so if this line
    // ran later, the use case factory would hold null and fail on its first get.
    this.provideProvider = DoubleCheck.provider(GameUserSourceImpl_ProvideFactory.create(gameUserSourceImplParam));
    // Depends on provideProvider from the line above. Being wrapped, the same use case goes to the
    // presenter for the component's whole life.
    this.userProfileCommonUseCaseProvider = DoubleCheck.provider(UserProfileCommonUseCase_Factory.create(provideProvider));
    // Must come after the use case provider. Its DoubleCheck wrapper means that repeated inject
    // calls give every fragment the same presenter object.
    this.userProfileCommonPresenterProvider = DoubleCheck.provider(UserProfileCommonPresenter_Factory.create(userProfileCommonUseCaseProvider));
    // Separate from the chain above, because it depends only on the module, so it can sit anywhere
    // in initialize.
    this.provideImageHandlerProvider = DoubleCheck.provider(UserProfileCommonModule_ProvideImageHandlerFactory.create(userProfileCommonModuleParam));
  }

  @Override
  public void inject(UserProfileCommonFragment userProfileCommonFragment) {
    injectUserProfileCommonFragment(userProfileCommonFragment);
  }

  /**
   * Sets the presenter, then the image handler, and returns the same fragment it received. Both
   * values come from cached providers, so a second fragment gets the identical objects.
   */
  private UserProfileCommonFragment injectUserProfileCommonFragment(
      UserProfileCommonFragment instance) {
    UserProfileCommonFragment_MembersInjector.injectPresenter(instance, userProfileCommonPresenterProvider.get());
    UserProfileCommonFragment_MembersInjector.injectImageHandler(instance, provideImageHandlerProvider.get());
    return instance;
  }

  public static final class Builder {
    private UserProfileCommonModule userProfileCommonModule;

    private GameUserSourceImpl gameUserSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder userProfileCommonModule(UserProfileCommonModule userProfileCommonModule) {
      // A null module is rejected here with a NullPointerException, not later at build.
      this.userProfileCommonModule = Preconditions.checkNotNull(userProfileCommonModule);
      return this;
    }

    public Builder gameUserSourceImpl(GameUserSourceImpl gameUserSourceImpl) {
      this.gameUserSourceImpl = Preconditions.checkNotNull(gameUserSourceImpl);
      return this;
    }

    /**
     * Must be set before build, which throws if it is missing.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UserProfileCommonComponent build() {
      // Throws an IllegalStateException naming the module class if it was never set.
      Preconditions.checkBuilderRequirement(userProfileCommonModule, UserProfileCommonModule.class);
      // The game user source is optional. When absent, a fresh GameUserSourceImpl made with its
      // no-argument constructor is used.
      if (gameUserSourceImpl == null) {
        this.gameUserSourceImpl = new GameUserSourceImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserProfileCommonComponent(userProfileCommonModule, gameUserSourceImpl, appComponent);
    }
  }
}
