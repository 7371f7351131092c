/*
 * Supplies an ImageHandler by calling provideImageHandler on the module it was created with. Every
 * get call asks the module again, so any reuse comes only from the DoubleCheck wrapper the
 * component puts around this factory.
 */
package ru.fenranor.lingo.game_invite_dialog.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.image.ImageHandler;

public final class GameInviteDialogModule_ProvideImageHandlerFactory implements Factory<ImageHandler> {
  private final GameInviteDialogModule module;

  public GameInviteDialogModule_ProvideImageHandlerFactory(GameInviteDialogModule module) {
    this.module = module;
  }

  @Override
  public ImageHandler get() {
    return provideImageHandler(module);
  }

  public static GameInviteDialogModule_ProvideImageHandlerFactory create(
      GameInviteDialogModule module) {
    return new GameInviteDialogModule_ProvideImageHandlerFactory(module);
  }

  public static ImageHandler provideImageHandler(GameInviteDialogModule instance) {
    // A null from the module becomes a NullPointerException with this message here, before it can
    // reach ProfileBehavior.
    return Preconditions.checkNotNull(instance.provideImageHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
