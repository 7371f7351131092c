/*
 * Hands Dagger a GradeSource by calling provide() on the GradeSourceImpl module passed in at
 * construction, and get() simply delegates to the static provide(GradeSourceImpl).
 */
package ru.fenranor.lingo.lesson_types.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GradeSourceImpl_ProvideFactory implements Factory<GradeSource> {
  private final GradeSourceImpl module;

  public GradeSourceImpl_ProvideFactory(GradeSourceImpl module) {
    this.module = module;
  }

  @Override
  public GradeSource get() {
    return provide(module);
  }

  public static GradeSourceImpl_ProvideFactory create(GradeSourceImpl module) {
    return new GradeSourceImpl_ProvideFactory(module);
  }

  public static GradeSource provide(GradeSourceImpl instance) {
    // A null from the module throws a NullPointerException with this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
