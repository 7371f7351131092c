/*
 * Supplies a Gson by calling GameServerModule.provideGson on every get(), and turns a null return
 * into a NullPointerException. A separate factory serves RestServicesModule's Gson.
 */
package ru.fenranor.lingo.common.injection.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameServerModule_ProvideGsonFactory implements Factory<Gson> {
  private final GameServerModule module;

  public GameServerModule_ProvideGsonFactory(GameServerModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GameServerModule_ProvideGsonFactory create(GameServerModule module) {
    return new GameServerModule_ProvideGsonFactory(module);
  }

  /**
   * Proxies {@link GameServerModule#provideGson()}.
   */
  public static Gson provideGson(GameServerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
