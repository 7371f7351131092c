/*
 * Supplies a FileSource by passing a freshly fetched Context to the FileSourceImpl module's
 * provide method; get() goes through the static provide helper, so both entry points share the
 * null check.
 */
package ru.fenranor.lingo.upload_avatar.source;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileSourceImpl_ProvideFactory implements Factory<FileSource> {
  private final FileSourceImpl module;

  private final Provider<Context> contextProvider;

  public FileSourceImpl_ProvideFactory(FileSourceImpl module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileSource get() {
    return provide(module, contextProvider.get());
  }

  public static FileSourceImpl_ProvideFactory create(FileSourceImpl module,
      Provider<Context> contextProvider) {
    return new FileSourceImpl_ProvideFactory(module, contextProvider);
  }

  public static FileSource provide(FileSourceImpl instance, Context context) {
    // checkNotNull throws with this message when the module returns null, so no caller ever
    // receives a null FileSource.
    return Preconditions.checkNotNull(instance.provide(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
