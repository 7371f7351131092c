/*
 * Produces a LessonConfigLocalSource from a DBClient through the LessonConfigLocalSourceImpl
 * module. get() resolves the DBClient provider and calls the static provide, which invokes the
 * module and fails with a NullPointerException on a null result. No value is stored, so each get()
 * calls the module again.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.greendao.DBClient;

public final class LessonConfigLocalSourceImpl_ProvideFactory
    implements Factory<LessonConfigLocalSource> {
  private final LessonConfigLocalSourceImpl module;

  private final Provider<DBClient> dbClientProvider;

  public LessonConfigLocalSourceImpl_ProvideFactory(
      LessonConfigLocalSourceImpl module, Provider<DBClient> dbClientProvider) {
    this.module = module;
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public LessonConfigLocalSource get() {
    return provide(module, dbClientProvider.get());
  }

  public static LessonConfigLocalSourceImpl_ProvideFactory create(
      LessonConfigLocalSourceImpl module, Provider<DBClient> dbClientProvider) {
    return new LessonConfigLocalSourceImpl_ProvideFactory(module, dbClientProvider);
  }

  public static LessonConfigLocalSource provide(
      LessonConfigLocalSourceImpl instance, DBClient dbClient) {
    return Preconditions.checkNotNull(
        instance.provide(dbClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
