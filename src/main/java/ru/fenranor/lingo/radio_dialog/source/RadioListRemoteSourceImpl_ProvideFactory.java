/*
 * Supplies a RadioListRemoteSource by calling provide() on the held RadioListRemoteSourceImpl
 * module each time get() runs.
 */
package ru.fenranor.lingo.radio_dialog.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RadioListRemoteSourceImpl_ProvideFactory implements Factory<RadioListRemoteSource> {
  private final RadioListRemoteSourceImpl module;

  public RadioListRemoteSourceImpl_ProvideFactory(RadioListRemoteSourceImpl module) {
    this.module = module;
  }

  @Override
  public RadioListRemoteSource get() {
    return provide(module);
  }

  public static RadioListRemoteSourceImpl_ProvideFactory create(RadioListRemoteSourceImpl module) {
    return new RadioListRemoteSourceImpl_ProvideFactory(module);
  }

  /**
   * Shared by get() and direct callers; a null from the module throws a NullPointerException here
   * instead of being injected.
   */
  public static RadioListRemoteSource provide(RadioListRemoteSourceImpl instance) {
    return Preconditions.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
