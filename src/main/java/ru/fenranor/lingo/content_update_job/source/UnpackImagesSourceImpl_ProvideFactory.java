/*
 * Provides an UnpackImagesSource to Dagger from an UnpackImagesSourceImpl module and an Android
 * Context. get() takes a Context from the injected Provider, passes it with the module to the
 * static provide(), and that method calls module.provide(context), throwing NullPointerException
 * on a null result.
 */
package ru.fenranor.lingo.content_update_job.source;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnpackImagesSourceImpl_ProvideFactory implements Factory<UnpackImagesSource> {
  private final UnpackImagesSourceImpl module;

  private final Provider<Context> contextProvider;

  public UnpackImagesSourceImpl_ProvideFactory(UnpackImagesSourceImpl module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UnpackImagesSource get() {
    // The Context is read from its Provider at each request, so this factory keeps no Context of
    // its own between calls.
    return provide(module, contextProvider.get());
  }

  public static UnpackImagesSourceImpl_ProvideFactory create(UnpackImagesSourceImpl module,
      Provider<Context> contextProvider) {
    return new UnpackImagesSourceImpl_ProvideFactory(module, contextProvider);
  }

  public static UnpackImagesSource provide(UnpackImagesSourceImpl module, Context context) {
    // A null from the module is reported here with this message instead of being injected.
    return Preconditions.checkNotNull(module.provide(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
