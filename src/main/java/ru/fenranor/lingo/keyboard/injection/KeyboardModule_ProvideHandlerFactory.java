/*
 * Lets Dagger obtain the Handler from KeyboardModule.provideHandler on the module passed at
 * construction. get delegates to the static provideHandler, and checkNotNull turns a null return
 * into a NullPointerException with the shown message.
 */
package ru.fenranor.lingo.keyboard.injection;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyboardModule_ProvideHandlerFactory implements Factory<Handler> {
  private final KeyboardModule module;

  public KeyboardModule_ProvideHandlerFactory(KeyboardModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  public static KeyboardModule_ProvideHandlerFactory create(KeyboardModule module) {
    return new KeyboardModule_ProvideHandlerFactory(module);
  }

  public static Handler provideHandler(KeyboardModule instance) {
    return Preconditions.checkNotNull(instance.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
