/*
 * Supplies a FileFromUriSource by calling the FileFromUriSourceImpl module's provide method with a
 * Context taken from the injected provider. Both get() and the static provide helper end at that
 * module call. A null result is turned into an exception instead of being returned.
 */
package ru.fenranor.lingo.upload_avatar.source;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileFromUriSourceImpl_ProvideFactory implements Factory<FileFromUriSource> {
  private final FileFromUriSourceImpl module;

  private final Provider<Context> contextProvider;

  public FileFromUriSourceImpl_ProvideFactory(FileFromUriSourceImpl module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileFromUriSource get() {
    return provide(module, contextProvider.get());
  }

  public static FileFromUriSourceImpl_ProvideFactory create(FileFromUriSourceImpl module,
      Provider<Context> contextProvider) {
    return new FileFromUriSourceImpl_ProvideFactory(module, contextProvider);
  }

  public static FileFromUriSource provide(FileFromUriSourceImpl instance, Context context) {
    return Preconditions.checkNotNull(instance.provide(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
