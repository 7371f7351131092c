/*
 * Creates an SSLContext from an X509TrustManager: get() obtains the trust manager from its
 * provider, hands it to GameServerModule.provideSslContext and throws NullPointerException if the
 * module returns null. The trust manager type matches what GameServerModule_ProvideTrustsFactory
 * yields, and the SSLContext type is the input of the options factory, so the types line up as
 * trust manager, then context, then socket options.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

public final class GameServerModule_ProvideSslContextFactory implements Factory<SSLContext> {
  private final GameServerModule module;

  private final Provider<X509TrustManager> x509TrustManagerProvider;

  public GameServerModule_ProvideSslContextFactory(
      GameServerModule module, Provider<X509TrustManager> x509TrustManagerProvider) {
    this.module = module;
    this.x509TrustManagerProvider = x509TrustManagerProvider;
  }

  @Override
  public SSLContext get() {
    // The trust manager is fetched anew for every context this call builds.
    return provideSslContext(module, x509TrustManagerProvider.get());
  }

  public static GameServerModule_ProvideSslContextFactory create(
      GameServerModule module, Provider<X509TrustManager> x509TrustManagerProvider) {
    return new GameServerModule_ProvideSslContextFactory(module, x509TrustManagerProvider);
  }

  /**
   * Proxies {@link GameServerModule#provideSslContext(X509TrustManager)}.
   */
  public static SSLContext provideSslContext(
      GameServerModule instance, X509TrustManager x509TrustManager) {
    return Preconditions.checkNotNull(
        instance.provideSslContext(x509TrustManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
