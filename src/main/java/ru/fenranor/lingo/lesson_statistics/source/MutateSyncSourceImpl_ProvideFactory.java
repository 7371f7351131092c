/*
 * Wraps a MutateSyncSourceImpl module so Dagger can request a MutateSyncSource through
 * Factory.get(). Each request runs the static provide(), which calls the module again and rejects
 * a null return.
 */
package ru.fenranor.lingo.lesson_statistics.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MutateSyncSourceImpl_ProvideFactory implements Factory<MutateSyncSource> {
  private final MutateSyncSourceImpl module;

  public MutateSyncSourceImpl_ProvideFactory(MutateSyncSourceImpl module) {
    this.module = module;
  }

  @Override
  public MutateSyncSource get() {
    return provide(module);
  }

  public static MutateSyncSourceImpl_ProvideFactory create(MutateSyncSourceImpl module) {
    return new MutateSyncSourceImpl_ProvideFactory(module);
  }

  /**
   * The check converts a null from module.provide() into a NullPointerException with the given
   * message, rather than injecting null.
   */
  public static MutateSyncSource provide(MutateSyncSourceImpl module) {
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
