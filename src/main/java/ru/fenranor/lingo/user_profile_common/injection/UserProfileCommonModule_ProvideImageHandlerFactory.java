/*
 * Gives out an ImageHandler by calling provideImageHandler on the held UserProfileCommonModule for
 * each get, without keeping the result. A null handler triggers a NullPointerException with a
 * fixed message. The component caches the instance, not this factory.
 */
package ru.fenranor.lingo.user_profile_common.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.image.ImageHandler;

public final class UserProfileCommonModule_ProvideImageHandlerFactory implements Factory<ImageHandler> {
  private final UserProfileCommonModule module;

  public UserProfileCommonModule_ProvideImageHandlerFactory(UserProfileCommonModule module) {
    this.module = module;
  }

  @Override
  public ImageHandler get() {
    return provideImageHandler(module);
  }

  public static UserProfileCommonModule_ProvideImageHandlerFactory create(
      UserProfileCommonModule module) {
    return new UserProfileCommonModule_ProvideImageHandlerFactory(module);
  }

  /**
   * Static entry point that runs the module call and the null check without needing a factory
   * object.
   */
  public static ImageHandler provideImageHandler(UserProfileCommonModule instance) {
    return Preconditions.checkNotNull(
        instance.provideImageHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
