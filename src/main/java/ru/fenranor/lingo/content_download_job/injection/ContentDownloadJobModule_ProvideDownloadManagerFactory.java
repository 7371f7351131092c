/*
 * Exposes the DownloadManager from ContentDownloadJobModule as a provider, delegating each get()
 * to a static method that checks for null.
 */
package ru.fenranor.lingo.content_download_job.injection;

import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentDownloadJobModule_ProvideDownloadManagerFactory
    implements Factory<DownloadManager> {
  private final ContentDownloadJobModule module;

  public ContentDownloadJobModule_ProvideDownloadManagerFactory(ContentDownloadJobModule module) {
    this.module = module;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadManager(module);
  }

  public static ContentDownloadJobModule_ProvideDownloadManagerFactory create(ContentDownloadJobModule module) {
    return new ContentDownloadJobModule_ProvideDownloadManagerFactory(module);
  }

  /**
   * The module is asked again on every call; any caching comes from a wrapper such as DoubleCheck
   * placed around this factory.
   */
  public static DownloadManager provideDownloadManager(ContentDownloadJobModule module) {
    return Preconditions.checkNotNull(
        module.provideDownloadManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
