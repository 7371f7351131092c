/*
 * Supplies the Handler from KeyboardPhraseModule to Dagger. get and the static provideHandler both
 * call the module's provideHandler method. A null result is rejected.
 */
package ru.fenranor.lingo.keyboard_phrase.injection;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyboardPhraseModule_ProvideHandlerFactory
    implements Factory<Handler> {
  /**
   * Module instance whose provideHandler method is called on every get.
   */
  private final KeyboardPhraseModule module;

  public KeyboardPhraseModule_ProvideHandlerFactory(KeyboardPhraseModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  public static KeyboardPhraseModule_ProvideHandlerFactory create(KeyboardPhraseModule module) {
    return new KeyboardPhraseModule_ProvideHandlerFactory(module);
  }

  public static Handler provideHandler(KeyboardPhraseModule instance) {
    // A null from the module throws a NullPointerException carrying this message, rather than
    // handing null to the code that needs the Handler.
    return Preconditions.checkNotNull(instance.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
