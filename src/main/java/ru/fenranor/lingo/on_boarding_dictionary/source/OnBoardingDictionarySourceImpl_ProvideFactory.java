/*
 * Builds an OnBoardingDictionarySource from a storage object: get() first pulls the storage from
 * its provider, then hands it to the provide method of an OnBoardingDictionarySourceImpl instance
 * that serves as the module. The result must be non-null, or a NullPointerException is thrown.
 * Nothing is cached, so each get() asks both the storage provider and the module again.
 */
package ru.fenranor.lingo.on_boarding_dictionary.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.storage.OnBoardingDictionaryStorage;

public final class OnBoardingDictionarySourceImpl_ProvideFactory
    implements Factory<OnBoardingDictionarySource> {
  private final OnBoardingDictionarySourceImpl module;

  /**
   * Queried on every get(), so how long a storage object lives depends on whatever scope this
   * provider carries.
   */
  private final Provider<OnBoardingDictionaryStorage> onBoardingDictionaryStorageProvider;

  public OnBoardingDictionarySourceImpl_ProvideFactory(
      OnBoardingDictionarySourceImpl module,
      Provider<OnBoardingDictionaryStorage> onBoardingDictionaryStorageProvider) {
    this.module = module;
    this.onBoardingDictionaryStorageProvider = onBoardingDictionaryStorageProvider;
  }

  @Override
  public OnBoardingDictionarySource get() {
    return provide(module, onBoardingDictionaryStorageProvider.get());
  }

  public static OnBoardingDictionarySourceImpl_ProvideFactory create(
      OnBoardingDictionarySourceImpl module,
      Provider<OnBoardingDictionaryStorage> onBoardingDictionaryStorageProvider) {
    return new OnBoardingDictionarySourceImpl_ProvideFactory(module, onBoardingDictionaryStorageProvider);
  }

  public static OnBoardingDictionarySource provide(
      OnBoardingDictionarySourceImpl instance,
      OnBoardingDictionaryStorage onBoardingDictionaryStorage) {
    return Preconditions.checkNotNull(instance.provide(onBoardingDictionaryStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
