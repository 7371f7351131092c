/*
 * Dagger factory that builds a ContentDownloadUseCase from a PreferencesDownloadIdSource. get
 * pulls the source from the provider and constructs a new use case on every call. Caching, where
 * wanted, comes from the DoubleCheck wrapper the component puts around this factory. newInstance
 * skips the provider for callers that already hold a source.
 */
package ru.fenranor.lingo.content_download;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSource;

public final class ContentDownloadUseCase_Factory implements Factory<ContentDownloadUseCase> {
  private final Provider<PreferencesDownloadIdSource> preferencesDownloadIdSourceProvider;

  public ContentDownloadUseCase_Factory(
      Provider<PreferencesDownloadIdSource> preferencesDownloadIdSourceProvider) {
    this.preferencesDownloadIdSourceProvider = preferencesDownloadIdSourceProvider;
  }

  /**
   * Whether successive use cases share one source depends entirely on the provider passed to
   * create.
   */
  @Override
  public ContentDownloadUseCase get() {
    return new ContentDownloadUseCase(preferencesDownloadIdSourceProvider.get());
  }

  public static ContentDownloadUseCase_Factory create(
      Provider<PreferencesDownloadIdSource> preferencesDownloadIdSourceProvider) {
    return new ContentDownloadUseCase_Factory(preferencesDownloadIdSourceProvider);
  }

  public static ContentDownloadUseCase newInstance(
      PreferencesDownloadIdSource preferencesDownloadIdSource) {
    return new ContentDownloadUseCase(preferencesDownloadIdSource);
  }
}
