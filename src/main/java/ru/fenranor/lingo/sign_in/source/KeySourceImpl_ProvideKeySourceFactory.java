/*
 * Provides a KeySource for Dagger from the held KeySourceImpl module, which needs no dependencies.
 * A null from the module method throws a NullPointerException with the fixed message instead of
 * being returned.
 */
package ru.fenranor.lingo.sign_in.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeySourceImpl_ProvideKeySourceFactory implements Factory<KeySource> {
  private final KeySourceImpl module;

  public KeySourceImpl_ProvideKeySourceFactory(KeySourceImpl module) {
    this.module = module;
  }

  @Override
  public KeySource get() {
    return provideKeySource(module);
  }

  public static KeySourceImpl_ProvideKeySourceFactory create(KeySourceImpl module) {
    return new KeySourceImpl_ProvideKeySourceFactory(module);
  }

  public static KeySource provideKeySource(KeySourceImpl instance) {
    return Preconditions.checkNotNull(
        instance.provideKeySource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
