/*
 * Builds a DBSlidesCountSource by passing a DBClient to the provide method of the held
 * DBSlidesCountSourceImpl. Each get first pulls a DBClient from the injected provider, then hands
 * it to the module, so any reuse of the client depends on that provider. A null source is rejected
 * with a NullPointerException.
 */
package ru.fenranor.lingo.user_profile.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.greendao.DBClient;

public final class DBSlidesCountSourceImpl_ProvideFactory implements Factory<DBSlidesCountSource> {
  private final DBSlidesCountSourceImpl module;

  private final Provider<DBClient> dbClientProvider;

  public DBSlidesCountSourceImpl_ProvideFactory(DBSlidesCountSourceImpl module,
      Provider<DBClient> dbClientProvider) {
    this.module = module;
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public DBSlidesCountSource get() {
    // The client provider is asked before provide runs, so a failure there stops the call before
    // the module is reached.
    return provide(module, dbClientProvider.get());
  }

  public static DBSlidesCountSourceImpl_ProvideFactory create(DBSlidesCountSourceImpl module,
      Provider<DBClient> dbClientProvider) {
    return new DBSlidesCountSourceImpl_ProvideFactory(module, dbClientProvider);
  }

  public static DBSlidesCountSource provide(DBSlidesCountSourceImpl instance, DBClient dbClient) {
    return Preconditions.checkNotNull(
        instance.provide(dbClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
