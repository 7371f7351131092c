/*
 * Hands Dagger the KeyboardAdapter built by KeyboardModule.provideAdapter on the module given at
 * creation. get delegates to the static provideAdapter, where checkNotNull turns a null return
 * into a NullPointerException with the shown message, so null is never injected.
 */
package ru.fenranor.lingo.keyboard.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.keyboard.adapter.KeyboardAdapter;

public final class KeyboardModule_ProvideAdapterFactory implements Factory<KeyboardAdapter> {
  private final KeyboardModule module;

  public KeyboardModule_ProvideAdapterFactory(KeyboardModule module) {
    this.module = module;
  }

  @Override
  public KeyboardAdapter get() {
    return provideAdapter(module);
  }

  public static KeyboardModule_ProvideAdapterFactory create(KeyboardModule module) {
    return new KeyboardModule_ProvideAdapterFactory(module);
  }

  public static KeyboardAdapter provideAdapter(KeyboardModule instance) {
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
