/*
 * Builds a PreferencesClient from the LingoApp instance: each get() fetches the application from
 * its provider, then calls PreferencesModule.providePreferencesClient with it and rejects a null
 * client. The LingoApp provider type matches what AndroidModule_ProvideAppFactory yields.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesModule_ProvidePreferencesClientFactory
    implements Factory<PreferencesClient> {
  private final PreferencesModule module;

  private final Provider<LingoApp> applicationProvider;

  public PreferencesModule_ProvidePreferencesClientFactory(
      PreferencesModule module, Provider<LingoApp> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferencesClient get() {
    // The provider is asked on every call, so this factory adds no caching of either the
    // application or the client.
    return providePreferencesClient(module, applicationProvider.get());
  }

  public static PreferencesModule_ProvidePreferencesClientFactory create(
      PreferencesModule module, Provider<LingoApp> applicationProvider) {
    return new PreferencesModule_ProvidePreferencesClientFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link PreferencesModule#providePreferencesClient(LingoApp)}.
   */
  public static PreferencesClient providePreferencesClient(
      PreferencesModule instance, LingoApp application) {
    return Preconditions.checkNotNull(
        instance.providePreferencesClient(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
