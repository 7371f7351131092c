/*
 * Supplies a CategoryPlaylistCountSource to Dagger by taking a DBClient from its provider on each
 * get() call and passing it to the module's provide method. The static provide helper turns a null
 * result into a NullPointerException, because the binding is not declared nullable.
 */
package ru.fenranor.lingo.lesson_categories.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.greendao.DBClient;

public final class CategoryPlaylistCountSourceImpl_ProvideFactory implements Factory<CategoryPlaylistCountSource> {
  private final CategoryPlaylistCountSourceImpl module;

  private final Provider<DBClient> dbClientProvider;

  public CategoryPlaylistCountSourceImpl_ProvideFactory(CategoryPlaylistCountSourceImpl module,
      Provider<DBClient> dbClientProvider) {
    this.module = module;
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public CategoryPlaylistCountSource get() {
    // The DBClient is requested anew on every call, so whether callers share one instance depends
    // on that provider's scope.
    return provide(module, dbClientProvider.get());
  }

  public static CategoryPlaylistCountSourceImpl_ProvideFactory create(
      CategoryPlaylistCountSourceImpl module, Provider<DBClient> dbClientProvider) {
    return new CategoryPlaylistCountSourceImpl_ProvideFactory(module, dbClientProvider);
  }

  public static CategoryPlaylistCountSource provide(CategoryPlaylistCountSourceImpl instance,
      DBClient dbClient) {
    return Preconditions.checkNotNull(instance.provide(dbClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
