/*
 * Exposes a RatingTitleSourceImpl's provide method as a Dagger Factory of RatingTitleSource,
 * calling it on every get without keeping the result.
 */
package ru.fenranor.lingo.game_rating.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RatingTitleSourceImpl_ProvideFactory implements Factory<RatingTitleSource> {
  private final RatingTitleSourceImpl module;

  public RatingTitleSourceImpl_ProvideFactory(RatingTitleSourceImpl module) {
    this.module = module;
  }

  @Override
  public RatingTitleSource get() {
    return provide(module);
  }

  public static RatingTitleSourceImpl_ProvideFactory create(RatingTitleSourceImpl module) {
    return new RatingTitleSourceImpl_ProvideFactory(module);
  }

  public static RatingTitleSource provide(RatingTitleSourceImpl instance) {
    // Rejects a null source at once with a NullPointerException carrying this message, because the
    // binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
