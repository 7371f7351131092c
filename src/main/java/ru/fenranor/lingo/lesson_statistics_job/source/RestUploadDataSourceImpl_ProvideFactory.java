/*
 * Supplies a RestUploadDataSource by delegating each get() to the provide() method of the
 * RestUploadDataSourceImpl instance it holds.
 */
package ru.fenranor.lingo.lesson_statistics_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestUploadDataSourceImpl_ProvideFactory implements Factory<RestUploadDataSource> {
  private final RestUploadDataSourceImpl module;

  public RestUploadDataSourceImpl_ProvideFactory(RestUploadDataSourceImpl module) {
    this.module = module;
  }

  @Override
  public RestUploadDataSource get() {
    return provide(module);
  }

  public static RestUploadDataSourceImpl_ProvideFactory create(RestUploadDataSourceImpl module) {
    return new RestUploadDataSourceImpl_ProvideFactory(module);
  }

  public static RestUploadDataSource provide(RestUploadDataSourceImpl instance) {
    // Dagger's checkNotNull throws a NullPointerException with this message if provide() returns
    // null, so a null never reaches the consumer.
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
