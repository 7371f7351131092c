/*
 * Supplies a DownloadContentSource to Dagger by delegating to the DownloadContentSourceImpl
 * module's providePreferencesSyncTimeSource method. Each get() call asks contextProvider for a
 * Context and passes it to the static helper, which calls the module and checks the result.
 */
package ru.fenranor.lingo.content_download_job.source;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DownloadContentSourceImpl_ProvidePreferencesSyncTimeSourceFactory implements Factory<DownloadContentSource> {
  private final DownloadContentSourceImpl module;

  private final Provider<Context> contextProvider;

  public DownloadContentSourceImpl_ProvidePreferencesSyncTimeSourceFactory(
      DownloadContentSourceImpl module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadContentSource get() {
    return providePreferencesSyncTimeSource(module, contextProvider.get());
  }

  public static DownloadContentSourceImpl_ProvidePreferencesSyncTimeSourceFactory create(
      DownloadContentSourceImpl module, Provider<Context> contextProvider) {
    return new DownloadContentSourceImpl_ProvidePreferencesSyncTimeSourceFactory(module, contextProvider);
  }

  public static DownloadContentSource providePreferencesSyncTimeSource(
      DownloadContentSourceImpl instance, Context context) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a null source never reaches the graph.
    return Preconditions.checkNotNull(instance.providePreferencesSyncTimeSource(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
