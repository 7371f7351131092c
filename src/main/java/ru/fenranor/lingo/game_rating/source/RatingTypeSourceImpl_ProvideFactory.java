/*
 * Lets a Dagger component obtain a RatingTypeSource by calling provide on the RatingTypeSourceImpl
 * module it was built with; no instance is cached here.
 */
package ru.fenranor.lingo.game_rating.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RatingTypeSourceImpl_ProvideFactory implements Factory<RatingTypeSource> {
  private final RatingTypeSourceImpl module;

  public RatingTypeSourceImpl_ProvideFactory(RatingTypeSourceImpl module) {
    this.module = module;
  }

  @Override
  public RatingTypeSource get() {
    return provide(module);
  }

  public static RatingTypeSourceImpl_ProvideFactory create(RatingTypeSourceImpl module) {
    return new RatingTypeSourceImpl_ProvideFactory(module);
  }

  public static RatingTypeSource provide(RatingTypeSourceImpl instance) {
    // checkNotNull throws here rather than pass a null RatingTypeSource onward.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
