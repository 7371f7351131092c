/*
 * Supplies the hint HintAdapter to Dagger. Both get and the static provideHintAdapter delegate to
 * KeyboardPhraseModule's provideHintAdapter method. A null result is refused.
 */
package ru.fenranor.lingo.keyboard_phrase.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.keyboard_phrase.adapter.HintAdapter;

public final class KeyboardPhraseModule_ProvideHintAdapterFactory
    implements Factory<HintAdapter> {
  /**
   * Module instance consulted on every get call.
   */
  private final KeyboardPhraseModule module;

  public KeyboardPhraseModule_ProvideHintAdapterFactory(KeyboardPhraseModule module) {
    this.module = module;
  }

  @Override
  public HintAdapter get() {
    return provideHintAdapter(module);
  }

  public static KeyboardPhraseModule_ProvideHintAdapterFactory create(KeyboardPhraseModule module) {
    return new KeyboardPhraseModule_ProvideHintAdapterFactory(module);
  }

  public static HintAdapter provideHintAdapter(KeyboardPhraseModule instance) {
    // A null from the module throws a NullPointerException with this message, rather than passing
    // null on.
    return Preconditions.checkNotNull(instance.provideHintAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
