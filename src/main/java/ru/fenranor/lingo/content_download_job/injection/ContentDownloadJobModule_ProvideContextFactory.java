/*
 * Exposes the Context held by ContentDownloadJobModule as a provider and rejects a null result.
 */
package ru.fenranor.lingo.content_download_job.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentDownloadJobModule_ProvideContextFactory
    implements Factory<Context> {
  private final ContentDownloadJobModule module;

  public ContentDownloadJobModule_ProvideContextFactory(ContentDownloadJobModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContentDownloadJobModule_ProvideContextFactory create(ContentDownloadJobModule module) {
    return new ContentDownloadJobModule_ProvideContextFactory(module);
  }

  /**
   * Asks the module again on every call; a null from provideContext() throws with the given
   * message instead of reaching the caller.
   */
  public static Context provideContext(ContentDownloadJobModule module) {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
