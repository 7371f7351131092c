/*
 * Supplies a DBLessonCategoriesGetSource by delegating to the module's no-argument provide method;
 * the factory has no dependencies beyond the module. A null result is rejected by
 * Preconditions.checkNotNull.
 */
package ru.fenranor.lingo.lesson_categories.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DBLessonCategoriesGetSourceImpl_ProvideFactory implements Factory<DBLessonCategoriesGetSource> {
  private final DBLessonCategoriesGetSourceImpl module;

  public DBLessonCategoriesGetSourceImpl_ProvideFactory(DBLessonCategoriesGetSourceImpl module) {
    this.module = module;
  }

  @Override
  public DBLessonCategoriesGetSource get() {
    return provide(module);
  }

  public static DBLessonCategoriesGetSourceImpl_ProvideFactory create(
      DBLessonCategoriesGetSourceImpl module) {
    return new DBLessonCategoriesGetSourceImpl_ProvideFactory(module);
  }

  public static DBLessonCategoriesGetSource provide(DBLessonCategoriesGetSourceImpl instance) {
    // Shared by get() and by callers that already hold a module instance.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
