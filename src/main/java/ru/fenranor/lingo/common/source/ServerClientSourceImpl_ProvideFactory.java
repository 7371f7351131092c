/*
 * Exposes a ServerClientSource built by ServerClientSourceImpl.provide from a GameServerClient and
 * a Gson. The module instance is fixed at construction. On each call, get() resolves the client
 * provider first and then the Gson provider before delegating to the static provide helper.
 */
package ru.fenranor.lingo.common.source;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.GameServerClient;

/**
 * The field is named module but holds the ServerClientSourceImpl whose provide method does the
 * building.
 */
public final class ServerClientSourceImpl_ProvideFactory implements Factory<ServerClientSource> {
  private final ServerClientSourceImpl module;

  private final Provider<GameServerClient> gameServerClientProvider;

  private final Provider<Gson> gsonProvider;

  public ServerClientSourceImpl_ProvideFactory(ServerClientSourceImpl module,
      Provider<GameServerClient> gameServerClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gameServerClientProvider = gameServerClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ServerClientSource get() {
    return provide(module, gameServerClientProvider.get(), gsonProvider.get());
  }

  public static ServerClientSourceImpl_ProvideFactory create(ServerClientSourceImpl module,
      Provider<GameServerClient> gameServerClientProvider, Provider<Gson> gsonProvider) {
    return new ServerClientSourceImpl_ProvideFactory(module, gameServerClientProvider, gsonProvider);
  }

  public static ServerClientSource provide(ServerClientSourceImpl instance,
      GameServerClient gameServerClient, Gson gson) {
    // The module must return a non-null source; a null result triggers NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provide(gameServerClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
