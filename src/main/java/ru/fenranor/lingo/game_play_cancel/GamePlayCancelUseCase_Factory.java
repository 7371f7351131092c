/*
 * Creates GamePlayCancelUseCase objects around one ServerClientSource. The constructor or create()
 * stores a provider, get() resolves it, and newInstance() calls the constructor. In
 * DaggerGamePlayCancelComponent the provider passed in is the cached ServerClientSource, so each
 * use case built there shares that source.
 */
package ru.fenranor.lingo.game_play_cancel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.ServerClientSource;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GamePlayCancelUseCase_Factory implements Factory<GamePlayCancelUseCase> {
  private final Provider<ServerClientSource> serverClientSourceProvider;

  public GamePlayCancelUseCase_Factory(Provider<ServerClientSource> serverClientSourceProvider) {
    this.serverClientSourceProvider = serverClientSourceProvider;
  }

  @Override
  public GamePlayCancelUseCase get() {
    return newInstance(serverClientSourceProvider.get());
  }

  public static GamePlayCancelUseCase_Factory create(
      Provider<ServerClientSource> serverClientSourceProvider) {
    return new GamePlayCancelUseCase_Factory(serverClientSourceProvider);
  }

  // Can be called directly when a ServerClientSource is already at hand.
  public static GamePlayCancelUseCase newInstance(ServerClientSource serverClientSource) {
    return new GamePlayCancelUseCase(serverClientSource);
  }
}
