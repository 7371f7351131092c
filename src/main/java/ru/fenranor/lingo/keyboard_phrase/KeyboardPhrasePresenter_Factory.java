/*
 * Supplies KeyboardPhrasePresenter objects through Dagger's Factory; the factory is one shared
 * stateless instance, while get() and newInstance() each build a new presenter.
 */
package ru.fenranor.lingo.keyboard_phrase;

import dagger.internal.Factory;

public final class KeyboardPhrasePresenter_Factory implements Factory<KeyboardPhrasePresenter> {
  private static final KeyboardPhrasePresenter_Factory INSTANCE =
      new KeyboardPhrasePresenter_Factory();

  @Override
  public KeyboardPhrasePresenter get() {
    return new KeyboardPhrasePresenter();
  }

  public static KeyboardPhrasePresenter_Factory create() {
    return INSTANCE;
  }

  public static KeyboardPhrasePresenter newInstance() {
    return new KeyboardPhrasePresenter();
  }
}
