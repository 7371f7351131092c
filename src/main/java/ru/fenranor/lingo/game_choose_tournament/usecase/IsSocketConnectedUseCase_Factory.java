/*
 * Creates IsSocketConnectedUseCase for Dagger from a single ServerClientSource provider, resolving
 * the source through the provider on every get() call; create() wraps a provider and newInstance()
 * takes an already resolved source.
 */
package ru.fenranor.lingo.game_choose_tournament.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.ServerClientSource;

public final class IsSocketConnectedUseCase_Factory implements Factory<IsSocketConnectedUseCase> {
  private final Provider<ServerClientSource> serverClientSourceProvider;

  public IsSocketConnectedUseCase_Factory(
      Provider<ServerClientSource> serverClientSourceProvider) {
    this.serverClientSourceProvider = serverClientSourceProvider;
  }

  @Override
  public IsSocketConnectedUseCase get() {
    return new IsSocketConnectedUseCase(serverClientSourceProvider.get());
  }

  public static IsSocketConnectedUseCase_Factory create(
      Provider<ServerClientSource> serverClientSourceProvider) {
    return new IsSocketConnectedUseCase_Factory(serverClientSourceProvider);
  }

  /**
   * Bypasses the provider, so the caller chooses which ServerClientSource instance the use case
   * gets.
   */
  public static IsSocketConnectedUseCase newInstance(ServerClientSource serverClientSource) {
    return new IsSocketConnectedUseCase(serverClientSource);
  }
}
