/*
 * Builds CheckContentUpdateUseCase objects for the Dagger graph from two providers: one for the
 * update time source kept in preferences and one for the remote check source. The providers are
 * stored as given and resolved only inside get(), so every get() asks both providers again.
 * Whether the same source objects come back depends on how those providers are bound. create()
 * wraps providers into a factory, while newInstance() skips providers and builds straight from
 * objects the caller already holds.
 */
package ru.fenranor.lingo.content_update_job.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSource;
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSource;

public final class CheckContentUpdateUseCase_Factory implements Factory<CheckContentUpdateUseCase> {
  private final Provider<PreferencesUpdateTimeSource> preferencesUpdateTimeSourceProvider;

  private final Provider<RemoteCheckUpdateSource> remoteCheckUpdateSourceProvider;

  public CheckContentUpdateUseCase_Factory(
      Provider<PreferencesUpdateTimeSource> preferencesUpdateTimeSourceProvider,
      Provider<RemoteCheckUpdateSource> remoteCheckUpdateSourceProvider) {
    this.preferencesUpdateTimeSourceProvider = preferencesUpdateTimeSourceProvider;
    this.remoteCheckUpdateSourceProvider = remoteCheckUpdateSourceProvider;
  }

  @Override
  public CheckContentUpdateUseCase get() {
    // Arguments follow the use case constructor order: update time source first, remote check
    // source second.
    return new CheckContentUpdateUseCase(
        preferencesUpdateTimeSourceProvider.get(), remoteCheckUpdateSourceProvider.get());
  }

  public static CheckContentUpdateUseCase_Factory create(
      Provider<PreferencesUpdateTimeSource> preferencesUpdateTimeSourceProvider,
      Provider<RemoteCheckUpdateSource> remoteCheckUpdateSourceProvider) {
    return new CheckContentUpdateUseCase_Factory(
        preferencesUpdateTimeSourceProvider, remoteCheckUpdateSourceProvider);
  }

  public static CheckContentUpdateUseCase newInstance(
      PreferencesUpdateTimeSource preferencesUpdateTimeSource,
      RemoteCheckUpdateSource remoteCheckUpdateSource) {
    return new CheckContentUpdateUseCase(preferencesUpdateTimeSource, remoteCheckUpdateSource);
  }
}
