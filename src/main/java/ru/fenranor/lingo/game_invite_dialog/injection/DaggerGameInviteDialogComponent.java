/*
 * Wires the invite dialog's dependencies. The Builder collects the dialog module, an optional
 * ProfileBehaviorImpl and the required AppComponent, then build creates the component. Its
 * initialize links an image handler provider into the profile behavior provider. Both providers
 * are wrapped in DoubleCheck, so one component instance creates at most one image handler and one
 * profile behavior. It hands the same ones to every dialog it injects.
 */
package ru.fenranor.lingo.game_invite_dialog.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.image.ImageHandler;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.behaviors.ProfileBehavior;
import ru.fenranor.lingo.common.view.behaviors.ProfileBehaviorImpl;
import ru.fenranor.lingo.common.view.behaviors.ProfileBehaviorImpl_ProvideBehaviorFactory;
import ru.fenranor.lingo.game_invite_dialog.GameInviteDialog;
import ru.fenranor.lingo.game_invite_dialog.GameInviteDialog_MembersInjector;

public final class DaggerGameInviteDialogComponent implements GameInviteDialogComponent {
  private Provider<ImageHandler> provideImageHandlerProvider;

  private Provider<ProfileBehavior> provideBehaviorProvider;

  private DaggerGameInviteDialogComponent(GameInviteDialogModule gameInviteDialogModule,
      ProfileBehaviorImpl profileBehaviorImpl, AppComponent appComponent) {
    initialize(gameInviteDialogModule, profileBehaviorImpl, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final GameInviteDialogModule gameInviteDialogModule,
      final ProfileBehaviorImpl profileBehaviorImpl, final AppComponent appComponent) {
    // Order matters: the image handler provider has to exist before it is passed into the behavior
    // factory on the next line.
    this.provideImageHandlerProvider = DoubleCheck.provider(GameInviteDialogModule_ProvideImageHandlerFactory.create(gameInviteDialogModule));
    this.provideBehaviorProvider = DoubleCheck.provider(ProfileBehaviorImpl_ProvideBehaviorFactory.create(profileBehaviorImpl, provideImageHandlerProvider));
  }

  @Override
  public void inject(GameInviteDialog gameInviteDialog) {
    injectGameInviteDialog(gameInviteDialog);
  }

  private GameInviteDialog injectGameInviteDialog(GameInviteDialog instance) {
    // Each inject call reads the cached provider, so two dialogs injected through the same
    // component share one ProfileBehavior instance.
    GameInviteDialog_MembersInjector.injectProfileBehavior(instance, provideBehaviorProvider.get());
    return instance;
  }

  public static final class Builder {
    private GameInviteDialogModule gameInviteDialogModule;

    private ProfileBehaviorImpl profileBehaviorImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder gameInviteDialogModule(GameInviteDialogModule gameInviteDialogModule) {
      // Each setter rejects null at once with a NullPointerException from checkNotNull, rather
      // than leaving the failure to build.
      this.gameInviteDialogModule = Preconditions.checkNotNull(gameInviteDialogModule);
      return this;
    }

    public Builder profileBehaviorImpl(ProfileBehaviorImpl profileBehaviorImpl) {
      this.profileBehaviorImpl = Preconditions.checkNotNull(profileBehaviorImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GameInviteDialogComponent build() {
      // build throws IllegalStateException if the module or the app component was never set. Only
      // ProfileBehaviorImpl has a default, made with its no-argument constructor.
      Preconditions.checkBuilderRequirement(gameInviteDialogModule, GameInviteDialogModule.class);
      if (profileBehaviorImpl == null) {
        this.profileBehaviorImpl = new ProfileBehaviorImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGameInviteDialogComponent(gameInviteDialogModule, profileBehaviorImpl, appComponent);
    }
  }
}
