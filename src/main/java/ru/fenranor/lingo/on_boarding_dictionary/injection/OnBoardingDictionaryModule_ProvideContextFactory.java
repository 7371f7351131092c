/*
 * Supplies an Android Context to the dependency graph by forwarding to the module's provideContext
 * method and rejecting a null result, so every consumer receives a non-null Context.
 */
package ru.fenranor.lingo.on_boarding_dictionary.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnBoardingDictionaryModule_ProvideContextFactory implements Factory<Context> {
  private final OnBoardingDictionaryModule module;

  public OnBoardingDictionaryModule_ProvideContextFactory(OnBoardingDictionaryModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static OnBoardingDictionaryModule_ProvideContextFactory create(
      OnBoardingDictionaryModule module) {
    return new OnBoardingDictionaryModule_ProvideContextFactory(module);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null; nothing is
   * cached here, so each call asks the module again.
   */
  public static Context provideContext(OnBoardingDictionaryModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
