/*
 * Dagger factory that turns the provide method of a PreferencesSlidesOrderSourceImpl module into a
 * Factory. Each get fetches a PreferencesClient from its provider and hands it, with the held
 * module, to the static provide. That method calls module.provide and rejects a null result with a
 * NullPointerException. The static method also lets callers get a source without building a
 * factory.
 */
package ru.fenranor.lingo.lesson_slides_order.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesSlidesOrderSourceImpl_ProvideFactory implements Factory<PreferencesSlidesOrderSource> {
  private final PreferencesSlidesOrderSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public PreferencesSlidesOrderSourceImpl_ProvideFactory(PreferencesSlidesOrderSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public PreferencesSlidesOrderSource get() {
    return provide(module, preferencesClientProvider.get());
  }

  public static PreferencesSlidesOrderSourceImpl_ProvideFactory create(
      PreferencesSlidesOrderSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new PreferencesSlidesOrderSourceImpl_ProvideFactory(module, preferencesClientProvider);
  }

  public static PreferencesSlidesOrderSource provide(PreferencesSlidesOrderSourceImpl instance,
      PreferencesClient preferencesClient) {
    return Preconditions.checkNotNull(instance.provide(preferencesClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
