/*
 * Hands out the DeleteImagesZipSource built by a DeleteImagesZipSourceImpl module: get() routes
 * through the static provide(), which calls module.provide() and turns a null result into a
 * NullPointerException.
 */
package ru.fenranor.lingo.content_update_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteImagesZipSourceImpl_ProvideFactory implements Factory<DeleteImagesZipSource> {
  private final DeleteImagesZipSourceImpl module;

  public DeleteImagesZipSourceImpl_ProvideFactory(DeleteImagesZipSourceImpl module) {
    this.module = module;
  }

  @Override
  public DeleteImagesZipSource get() {
    return provide(module);
  }

  public static DeleteImagesZipSourceImpl_ProvideFactory create(DeleteImagesZipSourceImpl module) {
    return new DeleteImagesZipSourceImpl_ProvideFactory(module);
  }

  public static DeleteImagesZipSource provide(DeleteImagesZipSourceImpl module) {
    // checkNotNull returns the value unchanged when it is non-null, so callers never receive null
    // from this factory.
    return Preconditions.checkNotNull(module.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
