/*
 * Dagger factory that yields a TTSRepository by calling provide() on the TTSRepositoryImpl passed
 * to create or the constructor. Each get() calls provide() again, and a null result fails at once
 * with a NullPointerException carrying the quoted message.
 */
package ru.fenranor.lingo.common.source.tts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TTSRepositoryImpl_ProvideFactory implements Factory<TTSRepository> {
  private final TTSRepositoryImpl module;

  public TTSRepositoryImpl_ProvideFactory(TTSRepositoryImpl module) {
    this.module = module;
  }

  @Override
  public TTSRepository get() {
    return provide(module);
  }

  public static TTSRepositoryImpl_ProvideFactory create(TTSRepositoryImpl module) {
    return new TTSRepositoryImpl_ProvideFactory(module);
  }

  public static TTSRepository provide(TTSRepositoryImpl instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
