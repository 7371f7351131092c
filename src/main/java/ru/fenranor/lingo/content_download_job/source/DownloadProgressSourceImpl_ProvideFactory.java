/*
 * Hands Dagger a DownloadProgressSource that the DownloadProgressSourceImpl module builds from a
 * DownloadManager. create() puts the module and provider into a new factory, and each get() call
 * fetches a DownloadManager from its provider and runs the static provide helper.
 */
package ru.fenranor.lingo.content_download_job.source;

import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DownloadProgressSourceImpl_ProvideFactory implements Factory<DownloadProgressSource> {
  private final DownloadProgressSourceImpl module;

  private final Provider<DownloadManager> downloadManagerProvider;

  public DownloadProgressSourceImpl_ProvideFactory(DownloadProgressSourceImpl module,
      Provider<DownloadManager> downloadManagerProvider) {
    this.module = module;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public DownloadProgressSource get() {
    return provide(module, downloadManagerProvider.get());
  }

  public static DownloadProgressSourceImpl_ProvideFactory create(DownloadProgressSourceImpl module,
      Provider<DownloadManager> downloadManagerProvider) {
    return new DownloadProgressSourceImpl_ProvideFactory(module, downloadManagerProvider);
  }

  public static DownloadProgressSource provide(DownloadProgressSourceImpl instance,
      DownloadManager downloadManager) {
    // A null result from the module's provide method becomes a NullPointerException with this
    // message instead of being returned.
    return Preconditions.checkNotNull(instance.provide(downloadManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
