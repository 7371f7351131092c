/*
 * Builds socket.io IO.Options from an SSLContext: get() first pulls the context from its provider,
 * then passes it to GameServerModule.provideOptions and refuses a null result. Its input type is
 * what GameServerModule_ProvideSslContextFactory produces, and its output type is what the
 * GameServerClientNew factory consumes.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.socket.client.IO;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;

public final class GameServerModule_ProvideOptionsFactory implements Factory<IO.Options> {
  private final GameServerModule module;

  private final Provider<SSLContext> sslContextProvider;

  public GameServerModule_ProvideOptionsFactory(
      GameServerModule module, Provider<SSLContext> sslContextProvider) {
    this.module = module;
    this.sslContextProvider = sslContextProvider;
  }

  @Override
  public IO.Options get() {
    return provideOptions(module, sslContextProvider.get());
  }

  public static GameServerModule_ProvideOptionsFactory create(
      GameServerModule module, Provider<SSLContext> sslContextProvider) {
    return new GameServerModule_ProvideOptionsFactory(module, sslContextProvider);
  }

  /**
   * Proxies {@link GameServerModule#provideOptions(SSLContext)}.
   */
  public static IO.Options provideOptions(GameServerModule instance, SSLContext sslContext) {
    // If the module returns null, a NullPointerException with this message is thrown instead of
    // returning it.
    return Preconditions.checkNotNull(
        instance.provideOptions(sslContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
