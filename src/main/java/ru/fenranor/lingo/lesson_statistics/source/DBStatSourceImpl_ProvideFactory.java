/*
 * Adapts a DBStatSourceImpl module to Dagger's Factory interface for DBStatSource. get() forwards
 * to the static provide(), which calls the module each time and fails on a null result.
 */
package ru.fenranor.lingo.lesson_statistics.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DBStatSourceImpl_ProvideFactory implements Factory<DBStatSource> {
  private final DBStatSourceImpl module;

  public DBStatSourceImpl_ProvideFactory(DBStatSourceImpl module) {
    this.module = module;
  }

  @Override
  public DBStatSource get() {
    return provide(module);
  }

  public static DBStatSourceImpl_ProvideFactory create(DBStatSourceImpl module) {
    return new DBStatSourceImpl_ProvideFactory(module);
  }

  /**
   * A null return from module.provide() becomes a NullPointerException carrying the message below,
   * instead of a null dependency.
   */
  public static DBStatSource provide(DBStatSourceImpl module) {
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
