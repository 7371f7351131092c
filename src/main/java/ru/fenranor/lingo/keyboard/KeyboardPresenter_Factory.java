/*
 * Supplies KeyboardPresenter to Dagger through one shared factory; get and newInstance each build
 * a new presenter with its no-argument constructor.
 */
package ru.fenranor.lingo.keyboard;

import dagger.internal.Factory;

public final class KeyboardPresenter_Factory implements Factory<KeyboardPresenter> {
  private static final KeyboardPresenter_Factory INSTANCE = new KeyboardPresenter_Factory();

  @Override
  public KeyboardPresenter get() {
    return new KeyboardPresenter();
  }

  public static KeyboardPresenter_Factory create() {
    return INSTANCE;
  }

  public static KeyboardPresenter newInstance() {
    return new KeyboardPresenter();
  }
}
