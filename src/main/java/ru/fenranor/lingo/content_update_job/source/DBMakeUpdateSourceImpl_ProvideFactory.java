/*
 * Supplies a DBMakeUpdateSource to Dagger by delegating each get() call to the module's
 * no-argument provide() method and rejecting a null result with a NullPointerException.
 */
package ru.fenranor.lingo.content_update_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DBMakeUpdateSourceImpl_ProvideFactory implements Factory<DBMakeUpdateSource> {
  private final DBMakeUpdateSourceImpl module;

  public DBMakeUpdateSourceImpl_ProvideFactory(DBMakeUpdateSourceImpl module) {
    this.module = module;
  }

  @Override
  public DBMakeUpdateSource get() {
    // Nothing is cached here, so every get() asks the module again through the static provide().
    return provide(module);
  }

  public static DBMakeUpdateSourceImpl_ProvideFactory create(DBMakeUpdateSourceImpl module) {
    return new DBMakeUpdateSourceImpl_ProvideFactory(module);
  }

  public static DBMakeUpdateSource provide(DBMakeUpdateSourceImpl module) {
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
