/*
 * Supplies the ListWithButtonsAdapter, the word-key keyboard, to Dagger. Both get and the static
 * provideListWithButtonsAdapter delegate to KeyboardPhraseModule's method of the same name. A null
 * result is refused.
 */
package ru.fenranor.lingo.keyboard_phrase.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.keyboard_phrase.adapter.ListWithButtonsAdapter;

public final class KeyboardPhraseModule_ProvideListWithButtonsAdapterFactory
    implements Factory<ListWithButtonsAdapter> {
  /**
   * Module instance consulted on every get call.
   */
  private final KeyboardPhraseModule module;

  public KeyboardPhraseModule_ProvideListWithButtonsAdapterFactory(KeyboardPhraseModule module) {
    this.module = module;
  }

  @Override
  public ListWithButtonsAdapter get() {
    return provideListWithButtonsAdapter(module);
  }

  public static KeyboardPhraseModule_ProvideListWithButtonsAdapterFactory create(
      KeyboardPhraseModule module) {
    return new KeyboardPhraseModule_ProvideListWithButtonsAdapterFactory(module);
  }

  public static ListWithButtonsAdapter provideListWithButtonsAdapter(KeyboardPhraseModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideListWithButtonsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
