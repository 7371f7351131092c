/*
 * Produces the PreferencesDownloadIdSource binding for Dagger from a
 * PreferencesDownloadIdSourceImpl module and a PreferencesClient. The factory holds the module and
 * a client provider. get() obtains a client on every call and forwards both to the static helper,
 * which can also be called directly without a factory instance.
 */
package ru.fenranor.lingo.content_download_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

@SuppressWarnings("all")
public final class PreferencesDownloadIdSourceImpl_ProvidePreferencesSyncTimeSourceFactory implements Factory<PreferencesDownloadIdSource> {
  private final PreferencesDownloadIdSourceImpl module;

  /**
   * Queried on each get(), so the client used is whatever the provider returns at that moment.
   */
  private final Provider<PreferencesClient> preferencesClientProvider;

  public PreferencesDownloadIdSourceImpl_ProvidePreferencesSyncTimeSourceFactory(
      PreferencesDownloadIdSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public PreferencesDownloadIdSource get() {
    return providePreferencesSyncTimeSource(module, preferencesClientProvider.get());
  }

  public static PreferencesDownloadIdSourceImpl_ProvidePreferencesSyncTimeSourceFactory create(
      PreferencesDownloadIdSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new PreferencesDownloadIdSourceImpl_ProvidePreferencesSyncTimeSourceFactory(module, preferencesClientProvider);
  }

  public static PreferencesDownloadIdSource providePreferencesSyncTimeSource(
      PreferencesDownloadIdSourceImpl instance, PreferencesClient preferencesClient) {
    // The module method's return value passes through Preconditions.checkNotNull, so a null source
    // fails at once with a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.providePreferencesSyncTimeSource(preferencesClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
