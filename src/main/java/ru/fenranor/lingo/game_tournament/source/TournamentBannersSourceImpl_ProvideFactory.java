/*
 * Dagger factory that yields a TournamentBannersSource by calling provide() on the held
 * TournamentBannersSourceImpl module. get() delegates to the static provide, so both paths share
 * one null check.
 */
package ru.fenranor.lingo.game_tournament.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TournamentBannersSourceImpl_ProvideFactory implements Factory<TournamentBannersSource> {
  private final TournamentBannersSourceImpl module;

  public TournamentBannersSourceImpl_ProvideFactory(TournamentBannersSourceImpl module) {
    this.module = module;
  }

  @Override
  public TournamentBannersSource get() {
    return provide(module);
  }

  public static TournamentBannersSourceImpl_ProvideFactory create(TournamentBannersSourceImpl module) {
    return new TournamentBannersSourceImpl_ProvideFactory(module);
  }

  public static TournamentBannersSource provide(TournamentBannersSourceImpl instance) {
    // A null result from the module throws a NullPointerException with this message instead of
    // being handed to the consumer.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
