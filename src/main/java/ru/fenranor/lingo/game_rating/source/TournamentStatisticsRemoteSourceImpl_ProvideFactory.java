/*
 * Turns the provide method of a TournamentStatisticsRemoteSourceImpl into a Dagger Factory for
 * TournamentStatisticsRemoteSource. The module is fixed at construction, and each get runs provide
 * again, so the factory must be wrapped in DoubleCheck if one shared instance is wanted.
 */
package ru.fenranor.lingo.game_rating.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TournamentStatisticsRemoteSourceImpl_ProvideFactory
    implements Factory<TournamentStatisticsRemoteSource> {
  private final TournamentStatisticsRemoteSourceImpl module;

  public TournamentStatisticsRemoteSourceImpl_ProvideFactory(
      TournamentStatisticsRemoteSourceImpl module) {
    this.module = module;
  }

  @Override
  public TournamentStatisticsRemoteSource get() {
    return provide(module);
  }

  public static TournamentStatisticsRemoteSourceImpl_ProvideFactory create(
      TournamentStatisticsRemoteSourceImpl module) {
    return new TournamentStatisticsRemoteSourceImpl_ProvideFactory(module);
  }

  public static TournamentStatisticsRemoteSource provide(TournamentStatisticsRemoteSourceImpl instance) {
    // A null return throws a NullPointerException here.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
