/*
 * Supplies an OnBoardingLevelsSelectSource to Dagger. It hands an OnboardingLevelsStorage from its
 * provider to the provide method of an OnBoardingLevelsSelectSourceImpl instance, once per get
 * call. The static provide can also be called directly with a ready storage. It enforces that the
 * module never yields null.
 */
package ru.fenranor.lingo.on_boarding_level.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.storage.OnboardingLevelsStorage;

public final class OnBoardingLevelsSelectSourceImpl_ProvideFactory implements Factory<OnBoardingLevelsSelectSource> {
  private final OnBoardingLevelsSelectSourceImpl module;

  private final Provider<OnboardingLevelsStorage> onboardingLevelsStorageProvider;

  public OnBoardingLevelsSelectSourceImpl_ProvideFactory(OnBoardingLevelsSelectSourceImpl module,
      Provider<OnboardingLevelsStorage> onboardingLevelsStorageProvider) {
    this.module = module;
    this.onboardingLevelsStorageProvider = onboardingLevelsStorageProvider;
  }

  @Override
  public OnBoardingLevelsSelectSource get() {
    // The storage provider is queried on each call, so any sharing of the storage comes from that
    // provider's scope.
    return provide(module, onboardingLevelsStorageProvider.get());
  }

  public static OnBoardingLevelsSelectSourceImpl_ProvideFactory create(
      OnBoardingLevelsSelectSourceImpl module,
      Provider<OnboardingLevelsStorage> onboardingLevelsStorageProvider) {
    return new OnBoardingLevelsSelectSourceImpl_ProvideFactory(module, onboardingLevelsStorageProvider);
  }

  public static OnBoardingLevelsSelectSource provide(OnBoardingLevelsSelectSourceImpl module,
      OnboardingLevelsStorage onboardingLevelsStorage) {
    // Throws a NullPointerException carrying the message when module.provide returns null.
    return Preconditions.checkNotNull(module.provide(onboardingLevelsStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
