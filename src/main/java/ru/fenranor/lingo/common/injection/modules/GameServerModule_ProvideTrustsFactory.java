/*
 * Supplies the X509TrustManager that the SSLContext factory takes as input: it calls
 * GameServerModule.provideTrusts on each get() and rejects null with a NullPointerException. The
 * module decides which certificates are accepted.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.X509TrustManager;

public final class GameServerModule_ProvideTrustsFactory implements Factory<X509TrustManager> {
  private final GameServerModule module;

  public GameServerModule_ProvideTrustsFactory(GameServerModule module) {
    this.module = module;
  }

  @Override
  public X509TrustManager get() {
    return provideTrusts(module);
  }

  public static GameServerModule_ProvideTrustsFactory create(GameServerModule module) {
    return new GameServerModule_ProvideTrustsFactory(module);
  }

  /**
   * Proxies {@link GameServerModule#provideTrusts()}.
   */
  public static X509TrustManager provideTrusts(GameServerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTrusts(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
