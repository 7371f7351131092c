/*
 * Supplies an OnBoardingLevelsGetSource to Dagger by calling provide on an
 * OnBoardingLevelsGetSourceImpl instance. It feeds that call an OnboardingLevelsStorage and an
 * Android Context. Nothing is resolved at construction. Each get asks both providers afresh and
 * routes them through the static provide, which turns a null result into an exception.
 */
package ru.fenranor.lingo.on_boarding_level.source;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.storage.OnboardingLevelsStorage;

public final class OnBoardingLevelsGetSourceImpl_ProvideFactory implements Factory<OnBoardingLevelsGetSource> {
  private final OnBoardingLevelsGetSourceImpl module;

  private final Provider<OnboardingLevelsStorage> onboardingLevelsStorageProvider;

  private final Provider<Context> contextProvider;

  public OnBoardingLevelsGetSourceImpl_ProvideFactory(OnBoardingLevelsGetSourceImpl module,
      Provider<OnboardingLevelsStorage> onboardingLevelsStorageProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.onboardingLevelsStorageProvider = onboardingLevelsStorageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OnBoardingLevelsGetSource get() {
    // The storage comes first and the Context second, matching the parameter order of
    // module.provide.
    return provide(module, onboardingLevelsStorageProvider.get(), contextProvider.get());
  }

  public static OnBoardingLevelsGetSourceImpl_ProvideFactory create(
      OnBoardingLevelsGetSourceImpl module,
      Provider<OnboardingLevelsStorage> onboardingLevelsStorageProvider,
      Provider<Context> contextProvider) {
    return new OnBoardingLevelsGetSourceImpl_ProvideFactory(module, onboardingLevelsStorageProvider, contextProvider);
  }

  public static OnBoardingLevelsGetSource provide(OnBoardingLevelsGetSourceImpl module,
      OnboardingLevelsStorage onboardingLevelsStorage, Context context) {
    // A null from module.provide fails here with a NullPointerException rather than reaching the
    // injection site.
    return Preconditions.checkNotNull(module.provide(onboardingLevelsStorage, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
