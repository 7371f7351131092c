/*
 * Provides a RateAppPollShownTimeSource by calling provide() on the held
 * RateAppPollShownTimeSourceImpl module with a PreferencesClient from its provider. get() asks
 * that provider again on every call and returns whatever the module yields, so whether the source
 * is shared depends on how this factory is wrapped. The static provide() lets callers that already
 * hold both values skip the provider.
 */
package ru.fenranor.lingo.rate_app_dialog.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class RateAppPollShownTimeSourceImpl_ProvideFactory implements Factory<RateAppPollShownTimeSource> {
  private final RateAppPollShownTimeSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public RateAppPollShownTimeSourceImpl_ProvideFactory(
      RateAppPollShownTimeSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public RateAppPollShownTimeSource get() {
    return provide(module, preferencesClientProvider.get());
  }

  public static RateAppPollShownTimeSourceImpl_ProvideFactory create(
      RateAppPollShownTimeSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new RateAppPollShownTimeSourceImpl_ProvideFactory(module, preferencesClientProvider);
  }

  public static RateAppPollShownTimeSource provide(
      RateAppPollShownTimeSourceImpl instance, PreferencesClient preferencesClient) {
    // A null from the module throws a NullPointerException here, which keeps null out of injected
    // fields.
    return Preconditions.checkNotNull(
        instance.provide(preferencesClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
