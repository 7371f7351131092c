/*
 * Wraps RadioModule.provideAdapter as a Factory, so each get calls the module again and rejects a
 * null result. Caching is left to the DoubleCheck wrapper in the component.
 */
package ru.fenranor.lingo.radio_dialog.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.radio_dialog.adapter.RadioAdapter;

public final class RadioModule_ProvideAdapterFactory implements Factory<RadioAdapter> {
  private final RadioModule module;

  public RadioModule_ProvideAdapterFactory(RadioModule module) {
    this.module = module;
  }

  @Override
  public RadioAdapter get() {
    return provideAdapter(module);
  }

  public static RadioModule_ProvideAdapterFactory create(RadioModule module) {
    return new RadioModule_ProvideAdapterFactory(module);
  }

  /**
   * Static so that callers can obtain an adapter from a module without building a factory object
   * first.
   */
  public static RadioAdapter provideAdapter(RadioModule instance) {
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
