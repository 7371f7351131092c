/*
 * Provides a RateAppPollNeededSource by passing a PreferencesClient from its provider to provide()
 * on the held RateAppPollNeededSourceImpl module. The static provide() serves callers that already
 * hold both values. It throws a NullPointerException if the module returns null.
 * DaggerRateAppComponent wraps this factory in DoubleCheck, so there it runs once per component.
 */
package ru.fenranor.lingo.rate_app_dialog.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class RateAppPollNeededSourceImpl_ProvideFactory implements Factory<RateAppPollNeededSource> {
  private final RateAppPollNeededSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public RateAppPollNeededSourceImpl_ProvideFactory(
      RateAppPollNeededSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public RateAppPollNeededSource get() {
    // The client is fetched before the module call, so a null from PreferencesClientProvider fails
    // there first.
    return provide(module, preferencesClientProvider.get());
  }

  public static RateAppPollNeededSourceImpl_ProvideFactory create(
      RateAppPollNeededSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new RateAppPollNeededSourceImpl_ProvideFactory(module, preferencesClientProvider);
  }

  public static RateAppPollNeededSource provide(
      RateAppPollNeededSourceImpl instance, PreferencesClient preferencesClient) {
    return Preconditions.checkNotNull(
        instance.provide(preferencesClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
