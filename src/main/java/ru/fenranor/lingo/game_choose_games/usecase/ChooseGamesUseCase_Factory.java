/*
 * Builds ChooseGamesUseCase objects for dependency injection. get() pulls a ServerClientSource
 * from the stored provider, and newInstance takes a ready source. create and the public
 * constructor do the same thing: they only keep the provider, which is not read until get() runs.
 */
package ru.fenranor.lingo.game_choose_games.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.ServerClientSource;

public final class ChooseGamesUseCase_Factory implements Factory<ChooseGamesUseCase> {
  private final Provider<ServerClientSource> serverClientSourceProvider;

  public ChooseGamesUseCase_Factory(Provider<ServerClientSource> serverClientSourceProvider) {
    this.serverClientSourceProvider = serverClientSourceProvider;
  }

  @Override
  public ChooseGamesUseCase get() {
    // Each call makes a new use case and calls the provider again, so whether the source is shared
    // depends only on that provider.
    return new ChooseGamesUseCase(serverClientSourceProvider.get());
  }

  public static ChooseGamesUseCase_Factory create(
      Provider<ServerClientSource> serverClientSourceProvider) {
    return new ChooseGamesUseCase_Factory(serverClientSourceProvider);
  }

  public static ChooseGamesUseCase newInstance(ServerClientSource serverClientSource) {
    return new ChooseGamesUseCase(serverClientSource);
  }
}
