/*
 * Exposes an UploadModule's FirebaseJobDispatcher as a Factory; DaggerUploadComponent wraps it in
 * DoubleCheck, so the module's provideDispatcher is reached at most once per component.
 */
package ru.fenranor.lingo.upload_avatar.injection;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadModule_ProvideDispatcherFactory
    implements Factory<FirebaseJobDispatcher> {
  private final UploadModule module;

  public UploadModule_ProvideDispatcherFactory(UploadModule module) {
    this.module = module;
  }

  @Override
  public FirebaseJobDispatcher get() {
    return provideDispatcher(module);
  }

  public static UploadModule_ProvideDispatcherFactory create(UploadModule module) {
    return new UploadModule_ProvideDispatcherFactory(module);
  }

  public static FirebaseJobDispatcher provideDispatcher(UploadModule instance) {
    // A null dispatcher from the module throws NullPointerException with the quoted message;
    // neither create nor the constructor checks the module itself.
    return Preconditions.checkNotNull(
        instance.provideDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
