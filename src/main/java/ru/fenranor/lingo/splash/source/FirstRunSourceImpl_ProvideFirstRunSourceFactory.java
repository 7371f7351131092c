/*
 * Creates a FirstRunSource by passing a PreferencesClient to the FirstRunSourceImpl module. The
 * PreferencesClient provider is read only inside get(), so that dependency is resolved on each
 * request rather than when the factory is built.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class FirstRunSourceImpl_ProvideFirstRunSourceFactory
    implements Factory<FirstRunSource> {
  private final FirstRunSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public FirstRunSourceImpl_ProvideFirstRunSourceFactory(
      FirstRunSourceImpl module, Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public FirstRunSource get() {
    return provideFirstRunSource(module, preferencesClientProvider.get());
  }

  public static FirstRunSourceImpl_ProvideFirstRunSourceFactory create(
      FirstRunSourceImpl module, Provider<PreferencesClient> preferencesClientProvider) {
    return new FirstRunSourceImpl_ProvideFirstRunSourceFactory(module, preferencesClientProvider);
  }

  public static FirstRunSource provideFirstRunSource(
      FirstRunSourceImpl instance, PreferencesClient preferencesClient) {
    // The static method makes the actual module call, and checkNotNull turns a null return into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideFirstRunSource(preferencesClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
