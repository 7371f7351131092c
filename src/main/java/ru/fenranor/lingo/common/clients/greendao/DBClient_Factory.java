/*
 * Factory for DBClient with no dependencies: create always returns the one shared factory, while
 * get and newInstance build a new DBClient on every call.
 */
package ru.fenranor.lingo.common.clients.greendao;

import dagger.internal.Factory;

public final class DBClient_Factory implements Factory<DBClient> {
  private static final DBClient_Factory INSTANCE = new DBClient_Factory();

  @Override
  public DBClient get() {
    return newInstance();
  }

  public static DBClient_Factory create() {
    return INSTANCE;
  }

  public static DBClient newInstance() {
    return new DBClient();
  }
}
