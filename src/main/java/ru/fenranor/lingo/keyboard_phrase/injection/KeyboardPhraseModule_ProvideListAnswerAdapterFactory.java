/*
 * Supplies the ListAnswerAdapter, the picked-words answer list, to Dagger. Both get and the static
 * provideListAnswerAdapter call KeyboardPhraseModule's method of that name. A null is refused.
 */
package ru.fenranor.lingo.keyboard_phrase.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.keyboard_phrase.adapter.ListAnswerAdapter;

public final class KeyboardPhraseModule_ProvideListAnswerAdapterFactory
    implements Factory<ListAnswerAdapter> {
  /**
   * Module instance consulted on every get call.
   */
  private final KeyboardPhraseModule module;

  public KeyboardPhraseModule_ProvideListAnswerAdapterFactory(KeyboardPhraseModule module) {
    this.module = module;
  }

  @Override
  public ListAnswerAdapter get() {
    return provideListAnswerAdapter(module);
  }

  public static KeyboardPhraseModule_ProvideListAnswerAdapterFactory create(KeyboardPhraseModule module) {
    return new KeyboardPhraseModule_ProvideListAnswerAdapterFactory(module);
  }

  public static ListAnswerAdapter provideListAnswerAdapter(KeyboardPhraseModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideListAnswerAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
