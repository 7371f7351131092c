/*
 * Supplies a ServerInviteTokenSource by passing a GameServerClient, resolved on each get() call,
 * to ServerInviteTokenSourceImpl.provide. The static provide helper can also be called directly
 * with a ready client. In both paths, a null result from the module ends in NullPointerException.
 */
package ru.fenranor.lingo.common.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.GameServerClient;

public final class ServerInviteTokenSourceImpl_ProvideFactory implements Factory<ServerInviteTokenSource> {
  private final ServerInviteTokenSourceImpl module;

  private final Provider<GameServerClient> gameServerClientProvider;

  public ServerInviteTokenSourceImpl_ProvideFactory(ServerInviteTokenSourceImpl module,
      Provider<GameServerClient> gameServerClientProvider) {
    this.module = module;
    this.gameServerClientProvider = gameServerClientProvider;
  }

  @Override
  public ServerInviteTokenSource get() {
    // No result is kept between calls, so each get() call reaches the module again.
    return provide(module, gameServerClientProvider.get());
  }

  public static ServerInviteTokenSourceImpl_ProvideFactory create(ServerInviteTokenSourceImpl module,
      Provider<GameServerClient> gameServerClientProvider) {
    return new ServerInviteTokenSourceImpl_ProvideFactory(module, gameServerClientProvider);
  }

  public static ServerInviteTokenSource provide(ServerInviteTokenSourceImpl instance,
      GameServerClient gameServerClient) {
    return Preconditions.checkNotNull(instance.provide(gameServerClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
