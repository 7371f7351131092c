/*
 * Supplies a TournamentInfoRemoteSource for injection by delegating to provide() on the held
 * TournamentInfoRemoteSourceImpl module. Every get() calls provide() afresh, because this factory
 * keeps no instance of its own.
 */
package ru.fenranor.lingo.game_choose.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TournamentInfoRemoteSourceImpl_ProvideFactory implements Factory<TournamentInfoRemoteSource> {
  private final TournamentInfoRemoteSourceImpl module;

  public TournamentInfoRemoteSourceImpl_ProvideFactory(TournamentInfoRemoteSourceImpl module) {
    this.module = module;
  }

  @Override
  public TournamentInfoRemoteSource get() {
    return provide(module);
  }

  public static TournamentInfoRemoteSourceImpl_ProvideFactory create(
      TournamentInfoRemoteSourceImpl module) {
    return new TournamentInfoRemoteSourceImpl_ProvideFactory(module);
  }

  public static TournamentInfoRemoteSource provide(TournamentInfoRemoteSourceImpl instance) {
    // If provide() returns null, checkNotNull throws a NullPointerException with this message, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
