/*
 * Supplies a DBGradeSource to Dagger by wrapping a DBGradeSourceImpl module. Both get() and the
 * static provide() call module.provide() and reject a null result. Nothing is cached here, so each
 * get() asks the module again.
 */
package ru.fenranor.lingo.lesson_statistics.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DBGradeSourceImpl_ProvideFactory implements Factory<DBGradeSource> {
  private final DBGradeSourceImpl module;

  public DBGradeSourceImpl_ProvideFactory(DBGradeSourceImpl module) {
    this.module = module;
  }

  @Override
  public DBGradeSource get() {
    return provide(module);
  }

  public static DBGradeSourceImpl_ProvideFactory create(DBGradeSourceImpl module) {
    return new DBGradeSourceImpl_ProvideFactory(module);
  }

  /**
   * Throws a NullPointerException with the given message if module.provide() returns null, so
   * get() never hands null to an injection site.
   */
  public static DBGradeSource provide(DBGradeSourceImpl module) {
    return Preconditions.checkNotNull(
        module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
