/*
 * Exposes GameTournamentModule's provideAdapter method as a Dagger Factory for
 * GameTournamentAdapter; DaggerGameTournamentComponent wraps it in DoubleCheck, so the adapter is
 * created once per component.
 */
package ru.fenranor.lingo.game_tournament.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.game_tournament.adapter.GameTournamentAdapter;

public final class GameTournamentModule_ProvideAdapterFactory implements Factory<GameTournamentAdapter> {
  private final GameTournamentModule module;

  public GameTournamentModule_ProvideAdapterFactory(GameTournamentModule module) {
    this.module = module;
  }

  @Override
  public GameTournamentAdapter get() {
    return provideAdapter(module);
  }

  public static GameTournamentModule_ProvideAdapterFactory create(GameTournamentModule module) {
    return new GameTournamentModule_ProvideAdapterFactory(module);
  }

  public static GameTournamentAdapter provideAdapter(GameTournamentModule instance) {
    // A null adapter throws a NullPointerException with this message rather than being injected
    // into the fragment.
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
