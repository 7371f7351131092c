/*
 * Supplies an OnBoardingPassedSource to Dagger by passing a PreferencesClient to the provide
 * method of an OnBoardingPassedSourceImpl instance. get resolves the client anew on every call. A
 * null result from the module is turned into an exception instead of being returned.
 */
package ru.fenranor.lingo.on_boarding_level.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class OnBoardingPassedSourceImpl_ProvideFactory implements Factory<OnBoardingPassedSource> {
  private final OnBoardingPassedSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public OnBoardingPassedSourceImpl_ProvideFactory(OnBoardingPassedSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public OnBoardingPassedSource get() {
    // The client is fetched from its provider at this point, not when the factory is created.
    return provide(module, preferencesClientProvider.get());
  }

  public static OnBoardingPassedSourceImpl_ProvideFactory create(OnBoardingPassedSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new OnBoardingPassedSourceImpl_ProvideFactory(module, preferencesClientProvider);
  }

  public static OnBoardingPassedSource provide(OnBoardingPassedSourceImpl module,
      PreferencesClient preferencesClient) {
    // A null from module.provide raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provide(preferencesClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
