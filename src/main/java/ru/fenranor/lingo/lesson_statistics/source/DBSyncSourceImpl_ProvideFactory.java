/*
 * Lets Dagger obtain a DBSyncSource from a DBSyncSourceImpl module. get() delegates to the static
 * provide(), which calls module.provide() anew on every call and refuses null.
 */
package ru.fenranor.lingo.lesson_statistics.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DBSyncSourceImpl_ProvideFactory implements Factory<DBSyncSource> {
  private final DBSyncSourceImpl module;

  public DBSyncSourceImpl_ProvideFactory(DBSyncSourceImpl module) {
    this.module = module;
  }

  @Override
  public DBSyncSource get() {
    return provide(module);
  }

  public static DBSyncSourceImpl_ProvideFactory create(DBSyncSourceImpl module) {
    return new DBSyncSourceImpl_ProvideFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message when the module
   * yields null; otherwise the module's value is returned unchanged.
   */
  public static DBSyncSource provide(DBSyncSourceImpl module) {
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
