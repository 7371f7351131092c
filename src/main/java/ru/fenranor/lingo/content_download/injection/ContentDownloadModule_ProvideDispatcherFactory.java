/*
 * Dagger factory that supplies a FirebaseJobDispatcher by calling
 * ContentDownloadModule.provideDispatcher each time get runs, with no caching of its own. A null
 * from the module becomes a NullPointerException carrying the fixed message, so consumers never
 * receive a null dispatcher.
 */
package ru.fenranor.lingo.content_download.injection;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentDownloadModule_ProvideDispatcherFactory
    implements Factory<FirebaseJobDispatcher> {
  private final ContentDownloadModule module;

  public ContentDownloadModule_ProvideDispatcherFactory(ContentDownloadModule module) {
    this.module = module;
  }

  @Override
  public FirebaseJobDispatcher get() {
    return provideDispatcher(module);
  }

  public static ContentDownloadModule_ProvideDispatcherFactory create(
      ContentDownloadModule module) {
    return new ContentDownloadModule_ProvideDispatcherFactory(module);
  }

  public static FirebaseJobDispatcher provideDispatcher(ContentDownloadModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
