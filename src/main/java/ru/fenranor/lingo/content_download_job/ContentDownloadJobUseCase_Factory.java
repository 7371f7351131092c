/*
 * Builds the download use case from five injected dependencies. get() asks each provider for a
 * value on every call and passes the results to the use case constructor in a fixed order, so the
 * argument order here must match that constructor. create() only stores the providers, while
 * newInstance() skips providers and takes ready instances.
 */
package ru.fenranor.lingo.content_download_job;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.content_download_job.source.DownloadContentSource;
import ru.fenranor.lingo.content_download_job.source.DownloadProgressSource;
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource;
import ru.fenranor.lingo.content_update_job.usecase.CheckContentUpdateUseCase;

public final class ContentDownloadJobUseCase_Factory implements Factory<ContentDownloadJobUseCase> {
  /**
   * One provider per constructor argument; they are stored as given and read only in get().
   */
  private final Provider<CheckContentUpdateUseCase> checkContentUpdateUseCaseProvider;

  private final Provider<DownloadContentSource> downloadContentSourceProvider;

  private final Provider<DownloadProgressSource> downloadProgressSourceProvider;

  private final Provider<PreferencesDownloadIdSource> preferencesDownloadIdSourceProvider;

  private final Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider;

  public ContentDownloadJobUseCase_Factory(
      Provider<CheckContentUpdateUseCase> checkContentUpdateUseCaseProvider,
      Provider<DownloadContentSource> downloadContentSourceProvider,
      Provider<DownloadProgressSource> downloadProgressSourceProvider,
      Provider<PreferencesDownloadIdSource> preferencesDownloadIdSourceProvider,
      Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider) {
    this.checkContentUpdateUseCaseProvider = checkContentUpdateUseCaseProvider;
    this.downloadContentSourceProvider = downloadContentSourceProvider;
    this.downloadProgressSourceProvider = downloadProgressSourceProvider;
    this.preferencesDownloadIdSourceProvider = preferencesDownloadIdSourceProvider;
    this.preferencesUpdatingStateSourceProvider = preferencesUpdatingStateSourceProvider;
  }

  /**
   * Nothing is cached here: each call builds a new use case. Whether its dependencies are shared
   * between calls depends on the providers passed in, such as the DoubleCheck wrappers the
   * component supplies.
   */
  @Override
  public ContentDownloadJobUseCase get() {
    return new ContentDownloadJobUseCase(
        checkContentUpdateUseCaseProvider.get(),
        downloadContentSourceProvider.get(),
        downloadProgressSourceProvider.get(),
        preferencesDownloadIdSourceProvider.get(),
        preferencesUpdatingStateSourceProvider.get());
  }

  /**
   * Static entry point used by the component; equivalent to calling the constructor with the same
   * five providers.
   */
  public static ContentDownloadJobUseCase_Factory create(
      Provider<CheckContentUpdateUseCase> checkContentUpdateUseCaseProvider,
      Provider<DownloadContentSource> downloadContentSourceProvider,
      Provider<DownloadProgressSource> downloadProgressSourceProvider,
      Provider<PreferencesDownloadIdSource> preferencesDownloadIdSourceProvider,
      Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider) {
    return new ContentDownloadJobUseCase_Factory(
        checkContentUpdateUseCaseProvider,
        downloadContentSourceProvider,
        downloadProgressSourceProvider,
        preferencesDownloadIdSourceProvider,
        preferencesUpdatingStateSourceProvider);
  }

  /**
   * Builds a use case straight from instances, with no providers involved, so each call makes a
   * separate object.
   */
  public static ContentDownloadJobUseCase newInstance(
      CheckContentUpdateUseCase checkContentUpdateUseCase,
      DownloadContentSource downloadContentSource,
      DownloadProgressSource downloadProgressSource,
      PreferencesDownloadIdSource preferencesDownloadIdSource,
      PreferencesUpdatingStateSource preferencesUpdatingStateSource) {
    return new ContentDownloadJobUseCase(
        checkContentUpdateUseCase,
        downloadContentSource,
        downloadProgressSource,
        preferencesDownloadIdSource,
        preferencesUpdatingStateSource);
  }
}
