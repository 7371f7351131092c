/*
 * Exposes a MutateGradeSourceImpl module as a Dagger Factory of MutateGradeSource. The instance
 * method get() and the static provide() share one path: call module.provide() and throw if it
 * returned null. No result is remembered between calls.
 */
package ru.fenranor.lingo.lesson_statistics.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MutateGradeSourceImpl_ProvideFactory implements Factory<MutateGradeSource> {
  private final MutateGradeSourceImpl module;

  public MutateGradeSourceImpl_ProvideFactory(MutateGradeSourceImpl module) {
    this.module = module;
  }

  @Override
  public MutateGradeSource get() {
    return provide(module);
  }

  public static MutateGradeSourceImpl_ProvideFactory create(MutateGradeSourceImpl module) {
    return new MutateGradeSourceImpl_ProvideFactory(module);
  }

  /**
   * Fails with a NullPointerException and the message below if module.provide() gives null, so a
   * missing source is caught at injection time.
   */
  public static MutateGradeSource provide(MutateGradeSourceImpl module) {
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
