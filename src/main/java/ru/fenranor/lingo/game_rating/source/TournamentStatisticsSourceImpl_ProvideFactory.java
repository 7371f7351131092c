/*
 * Serves TournamentStatisticsSource instances through Dagger's Factory interface by delegating to
 * the provide method of the TournamentStatisticsSourceImpl passed to the constructor or to create.
 */
package ru.fenranor.lingo.game_rating.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TournamentStatisticsSourceImpl_ProvideFactory
    implements Factory<TournamentStatisticsSource> {
  private final TournamentStatisticsSourceImpl module;

  public TournamentStatisticsSourceImpl_ProvideFactory(TournamentStatisticsSourceImpl module) {
    this.module = module;
  }

  @Override
  public TournamentStatisticsSource get() {
    return provide(module);
  }

  public static TournamentStatisticsSourceImpl_ProvideFactory create(
      TournamentStatisticsSourceImpl module) {
    return new TournamentStatisticsSourceImpl_ProvideFactory(module);
  }

  public static TournamentStatisticsSource provide(TournamentStatisticsSourceImpl instance) {
    // The result is checked for null, so a provide method that returns null throws a
    // NullPointerException rather than producing an unusable binding.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
