/*
 * Supplies the onboarding dictionary storage object to the dependency graph. The instance method
 * get() and the static provideOnboardingStorage follow one path: both end in the module's
 * provideOnboardingStorage call, guarded so that a null result fails at once.
 */
package ru.fenranor.lingo.on_boarding_dictionary.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.storage.OnBoardingDictionaryStorage;

public final class OnBoardingDictionaryModule_ProvideOnboardingStorageFactory
    implements Factory<OnBoardingDictionaryStorage> {
  private final OnBoardingDictionaryModule module;

  public OnBoardingDictionaryModule_ProvideOnboardingStorageFactory(
      OnBoardingDictionaryModule module) {
    this.module = module;
  }

  @Override
  public OnBoardingDictionaryStorage get() {
    return provideOnboardingStorage(module);
  }

  public static OnBoardingDictionaryModule_ProvideOnboardingStorageFactory create(
      OnBoardingDictionaryModule module) {
    return new OnBoardingDictionaryModule_ProvideOnboardingStorageFactory(module);
  }

  /**
   * Usable without a factory instance; the check throws a NullPointerException rather than let
   * null reach an injected field.
   */
  public static OnBoardingDictionaryStorage provideOnboardingStorage(
      OnBoardingDictionaryModule instance) {
    return Preconditions.checkNotNull(instance.provideOnboardingStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
