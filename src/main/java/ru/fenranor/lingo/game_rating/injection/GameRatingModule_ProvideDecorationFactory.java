/*
 * Supplies the list item decoration by calling provideDecoration() on the stored GameRatingModule.
 * get() and the static method share one path, and no result is cached.
 */
package ru.fenranor.lingo.game_rating.injection;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GameRatingModule_ProvideDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  private final GameRatingModule module;

  public GameRatingModule_ProvideDecorationFactory(GameRatingModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    return provideDecoration(module);
  }

  public static GameRatingModule_ProvideDecorationFactory create(GameRatingModule module) {
    return new GameRatingModule_ProvideDecorationFactory(module);
  }

  public static RecyclerView.ItemDecoration provideDecoration(GameRatingModule instance) {
    // A null from the module becomes a NullPointerException with this message, never a null
    // decoration.
    return Preconditions.checkNotNull(instance.provideDecoration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
