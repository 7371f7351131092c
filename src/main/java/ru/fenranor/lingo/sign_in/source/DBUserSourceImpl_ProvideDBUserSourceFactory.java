/*
 * Provides a DBUserSource for Dagger. It calls the provideDBUserSource method of the
 * DBUserSourceImpl instance it holds, passing a DBClient fetched from the provider on each get()
 * call.
 */
package ru.fenranor.lingo.sign_in.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.greendao.DBClient;

public final class DBUserSourceImpl_ProvideDBUserSourceFactory
    implements Factory<DBUserSource> {
  private final DBUserSourceImpl module;

  private final Provider<DBClient> dbClientProvider;

  public DBUserSourceImpl_ProvideDBUserSourceFactory(
      DBUserSourceImpl module, Provider<DBClient> dbClientProvider) {
    this.module = module;
    this.dbClientProvider = dbClientProvider;
  }

  @Override
  public DBUserSource get() {
    return provideDBUserSource(module, dbClientProvider.get());
  }

  public static DBUserSourceImpl_ProvideDBUserSourceFactory create(
      DBUserSourceImpl module, Provider<DBClient> dbClientProvider) {
    return new DBUserSourceImpl_ProvideDBUserSourceFactory(module, dbClientProvider);
  }

  public static DBUserSource provideDBUserSource(DBUserSourceImpl instance, DBClient dbClient) {
    // The null check turns a null source into an immediate NullPointerException with the fixed
    // message.
    return Preconditions.checkNotNull(
        instance.provideDBUserSource(dbClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
