/*
 * Supplies a TournamentInfoLocalSource for injection by calling provide() on the held
 * TournamentInfoLocalSourceImpl, which serves as the module. Nothing is cached here, so each get()
 * calls provide() again.
 */
package ru.fenranor.lingo.game_choose.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TournamentInfoLocalSourceImpl_ProvideFactory implements Factory<TournamentInfoLocalSource> {
  private final TournamentInfoLocalSourceImpl module;

  public TournamentInfoLocalSourceImpl_ProvideFactory(TournamentInfoLocalSourceImpl module) {
    this.module = module;
  }

  @Override
  public TournamentInfoLocalSource get() {
    return provide(module);
  }

  public static TournamentInfoLocalSourceImpl_ProvideFactory create(
      TournamentInfoLocalSourceImpl module) {
    return new TournamentInfoLocalSourceImpl_ProvideFactory(module);
  }

  public static TournamentInfoLocalSource provide(TournamentInfoLocalSourceImpl instance) {
    // A null result from provide() fails at once with a NullPointerException carrying this
    // message, rather than passing null on to the object being injected.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
