/*
 * Supplies a ProfileBehavior to Dagger by calling provideBehavior on a held ProfileBehaviorImpl
 * module instance. On each get(), it passes the module an ImageHandler taken from the injected
 * provider, and a null result from the module throws instead of being returned.
 */
package ru.fenranor.lingo.common.view.behaviors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.image.ImageHandler;

public final class ProfileBehaviorImpl_ProvideBehaviorFactory implements Factory<ProfileBehavior> {
  private final ProfileBehaviorImpl module;
  
  private final Provider<ImageHandler> imageHandlerProvider;
  
  public ProfileBehaviorImpl_ProvideBehaviorFactory(ProfileBehaviorImpl module, Provider<ImageHandler> imageHandlerProvider) {
    this.module = module;
    this.imageHandlerProvider = imageHandlerProvider;
  }
  
  @Override
  public ProfileBehavior get() {
    // Nothing is cached here, so every get() pulls a new ImageHandler from the provider and asks
    // the module again; any scoping comes from the provider.
    return provideBehavior(module, imageHandlerProvider.get());
  }
  
  public static ProfileBehaviorImpl_ProvideBehaviorFactory create(ProfileBehaviorImpl module, Provider<ImageHandler> imageHandlerProvider) {
    return new ProfileBehaviorImpl_ProvideBehaviorFactory(module, imageHandlerProvider);
  }
  
  public static ProfileBehavior provideBehavior(ProfileBehaviorImpl instance,
      ImageHandler imageHandler) {
    return Preconditions.checkNotNull(instance.provideBehavior(imageHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
