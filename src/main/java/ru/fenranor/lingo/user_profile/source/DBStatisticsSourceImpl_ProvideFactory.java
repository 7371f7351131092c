/*
 * Obtains a DBStatisticsSource from the held DBStatisticsSourceImpl's provide method each time get
 * is called, without storing the result. A null return is turned into a NullPointerException
 * carrying a fixed message.
 */
package ru.fenranor.lingo.user_profile.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DBStatisticsSourceImpl_ProvideFactory implements Factory<DBStatisticsSource> {
  private final DBStatisticsSourceImpl module;

  public DBStatisticsSourceImpl_ProvideFactory(DBStatisticsSourceImpl module) {
    this.module = module;
  }

  @Override
  public DBStatisticsSource get() {
    return provide(module);
  }

  public static DBStatisticsSourceImpl_ProvideFactory create(DBStatisticsSourceImpl module) {
    return new DBStatisticsSourceImpl_ProvideFactory(module);
  }

  /**
   * The static form lets this check run without building a factory first.
   */
  public static DBStatisticsSource provide(DBStatisticsSourceImpl instance) {
    return Preconditions.checkNotNull(
        instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
