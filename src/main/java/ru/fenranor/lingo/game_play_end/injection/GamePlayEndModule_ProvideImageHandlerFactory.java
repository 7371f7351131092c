/*
 * Adapts GamePlayEndModule.provideImageHandler() to Dagger's Factory interface. get() and the
 * static provideImageHandler both call the module each time and reject a null result, so any
 * caching has to come from a wrapper such as the DoubleCheck in DaggerGamePlayEndComponent.
 */
package ru.fenranor.lingo.game_play_end.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.image.ImageHandler;

public final class GamePlayEndModule_ProvideImageHandlerFactory implements Factory<ImageHandler> {
  private final GamePlayEndModule module;

  public GamePlayEndModule_ProvideImageHandlerFactory(GamePlayEndModule module) {
    this.module = module;
  }

  @Override
  public ImageHandler get() {
    return provideImageHandler(module);
  }

  public static GamePlayEndModule_ProvideImageHandlerFactory create(GamePlayEndModule module) {
    return new GamePlayEndModule_ProvideImageHandlerFactory(module);
  }

  public static ImageHandler provideImageHandler(GamePlayEndModule instance) {
    // If the module returns null, a NullPointerException carrying this message is thrown instead
    // of passing the null on to ProfileBehaviorImpl.
    return Preconditions.checkNotNull(
        instance.provideImageHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
