/*
 * Supplies a RecyclerView item decoration to the dependency graph: get() forwards to the static
 * provideDecoration, which calls the module and turns a null result into a NullPointerException.
 */
package ru.fenranor.lingo.on_boarding_dictionary.injection;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnBoardingDictionaryModule_ProvideDecorationFactory
    implements Factory<RecyclerView.ItemDecoration> {
  private final OnBoardingDictionaryModule module;

  public OnBoardingDictionaryModule_ProvideDecorationFactory(OnBoardingDictionaryModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    return provideDecoration(module);
  }

  public static OnBoardingDictionaryModule_ProvideDecorationFactory create(
      OnBoardingDictionaryModule module) {
    return new OnBoardingDictionaryModule_ProvideDecorationFactory(module);
  }

  /**
   * Nothing is cached, so whether callers share one decoration or get a new one on each call
   * depends only on what the module's provideDecoration returns.
   */
  public static RecyclerView.ItemDecoration provideDecoration(OnBoardingDictionaryModule instance) {
    return Preconditions.checkNotNull(instance.provideDecoration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
