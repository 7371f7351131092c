/*
 * Hands out the OnBoardingPagerAdapter built by OnBoardingPagerModule.provideAdapter. No other
 * dependency is involved. Each get calls the module again and fails on a null adapter.
 */
package ru.fenranor.lingo.on_boarding_pager.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.on_boarding_pager.OnBoardingPagerAdapter;

public final class OnBoardingPagerModule_ProvideAdapterFactory implements Factory<OnBoardingPagerAdapter> {
  private final OnBoardingPagerModule module;

  public OnBoardingPagerModule_ProvideAdapterFactory(OnBoardingPagerModule module) {
    this.module = module;
  }

  @Override
  public OnBoardingPagerAdapter get() {
    // No caching happens here; whether the same adapter comes back each time depends on the
    // module's provideAdapter.
    return provideAdapter(module);
  }

  public static OnBoardingPagerModule_ProvideAdapterFactory create(OnBoardingPagerModule module) {
    return new OnBoardingPagerModule_ProvideAdapterFactory(module);
  }

  public static OnBoardingPagerAdapter provideAdapter(OnBoardingPagerModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
