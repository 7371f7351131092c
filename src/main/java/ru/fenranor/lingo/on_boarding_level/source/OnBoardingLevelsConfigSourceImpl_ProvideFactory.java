/*
 * Supplies an OnBoardingLevelsConfigSource to Dagger by delegating to the provide method of an
 * OnBoardingLevelsConfigSourceImpl instance. The constructor and create only store the module and
 * the two providers. Each get call pulls a FirebaseRemoteConfig and a Gson from those providers
 * and passes them with the module to the static provide. That method rejects a null result.
 */
package ru.fenranor.lingo.on_boarding_level.source;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnBoardingLevelsConfigSourceImpl_ProvideFactory implements Factory<OnBoardingLevelsConfigSource> {
  private final OnBoardingLevelsConfigSourceImpl module;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<Gson> gsonProvider;

  public OnBoardingLevelsConfigSourceImpl_ProvideFactory(OnBoardingLevelsConfigSourceImpl module,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OnBoardingLevelsConfigSource get() {
    // Both providers are asked again on every call, so whether the config and Gson instances are
    // shared depends on how those providers are scoped.
    return provide(module, firebaseRemoteConfigProvider.get(), gsonProvider.get());
  }

  public static OnBoardingLevelsConfigSourceImpl_ProvideFactory create(
      OnBoardingLevelsConfigSourceImpl module,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<Gson> gsonProvider) {
    return new OnBoardingLevelsConfigSourceImpl_ProvideFactory(module,
        firebaseRemoteConfigProvider, gsonProvider);
  }

  public static OnBoardingLevelsConfigSource provide(OnBoardingLevelsConfigSourceImpl module,
      FirebaseRemoteConfig firebaseRemoteConfig, Gson gson) {
    // checkNotNull throws a NullPointerException with this message if module.provide returns null,
    // so get never hands out null.
    return Preconditions.checkNotNull(module.provide(firebaseRemoteConfig, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
