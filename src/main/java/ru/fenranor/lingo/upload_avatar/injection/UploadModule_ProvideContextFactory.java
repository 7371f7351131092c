/*
 * Exposes an UploadModule's Context as a Factory, calling the module's provideContext on every get
 * and rejecting a null result.
 */
package ru.fenranor.lingo.upload_avatar.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadModule_ProvideContextFactory implements Factory<Context> {
  private final UploadModule module;

  public UploadModule_ProvideContextFactory(UploadModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static UploadModule_ProvideContextFactory create(UploadModule module) {
    return new UploadModule_ProvideContextFactory(module);
  }

  public static Context provideContext(UploadModule instance) {
    // A null Context from the module raises NullPointerException with the quoted message instead
    // of being returned.
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
