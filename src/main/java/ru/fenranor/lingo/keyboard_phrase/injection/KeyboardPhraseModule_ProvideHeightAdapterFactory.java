/*
 * Supplies a HintAdapter to Dagger by calling KeyboardPhraseModule's provideHeightAdapter method.
 * This binding is separate from the one that goes through provideHintAdapter, so the module method
 * decides which instance each binding gets.
 */
package ru.fenranor.lingo.keyboard_phrase.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.keyboard_phrase.adapter.HintAdapter;

public final class KeyboardPhraseModule_ProvideHeightAdapterFactory
    implements Factory<HintAdapter> {
  /**
   * Module instance consulted on every get call.
   */
  private final KeyboardPhraseModule module;

  public KeyboardPhraseModule_ProvideHeightAdapterFactory(KeyboardPhraseModule module) {
    this.module = module;
  }

  @Override
  public HintAdapter get() {
    return provideHeightAdapter(module);
  }

  public static KeyboardPhraseModule_ProvideHeightAdapterFactory create(KeyboardPhraseModule module) {
    return new KeyboardPhraseModule_ProvideHeightAdapterFactory(module);
  }

  public static HintAdapter provideHeightAdapter(KeyboardPhraseModule instance) {
    // Rejects a null from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideHeightAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
