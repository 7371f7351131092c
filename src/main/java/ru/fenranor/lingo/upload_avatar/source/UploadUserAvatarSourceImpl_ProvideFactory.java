/*
 * Supplies an UploadUserAvatarSource from the UploadUserAvatarSourceImpl module, whose provide
 * method takes no arguments; get() delegates to the static provide helper, which throws rather
 * than return a null module result.
 */
package ru.fenranor.lingo.upload_avatar.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadUserAvatarSourceImpl_ProvideFactory implements Factory<UploadUserAvatarSource> {
  private final UploadUserAvatarSourceImpl module;

  public UploadUserAvatarSourceImpl_ProvideFactory(UploadUserAvatarSourceImpl module) {
    this.module = module;
  }

  @Override
  public UploadUserAvatarSource get() {
    // No value is held between calls; each get() asks the module again.
    return provide(module);
  }

  public static UploadUserAvatarSourceImpl_ProvideFactory create(UploadUserAvatarSourceImpl module) {
    return new UploadUserAvatarSourceImpl_ProvideFactory(module);
  }

  public static UploadUserAvatarSource provide(UploadUserAvatarSourceImpl instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
