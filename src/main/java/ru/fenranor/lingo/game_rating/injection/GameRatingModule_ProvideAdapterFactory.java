/*
 * Supplies the rating list adapter by calling provideAdapter() on the GameRatingModule it holds.
 * Nothing is cached here, so each get() asks the module again for a fresh result.
 */
package ru.fenranor.lingo.game_rating.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.game_rating.adapter.GameRatingAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GameRatingModule_ProvideAdapterFactory implements Factory<GameRatingAdapter> {
  private final GameRatingModule module;

  public GameRatingModule_ProvideAdapterFactory(GameRatingModule module) {
    this.module = module;
  }

  @Override
  public GameRatingAdapter get() {
    return provideAdapter(module);
  }

  public static GameRatingModule_ProvideAdapterFactory create(GameRatingModule module) {
    return new GameRatingModule_ProvideAdapterFactory(module);
  }

  public static GameRatingAdapter provideAdapter(GameRatingModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
