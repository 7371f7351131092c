/*
 * Builds a PreferencesUpdateTimeSource for Dagger from a PreferencesUpdateTimeSourceImpl module
 * and a PreferencesClient. get() pulls a client from the injected Provider, passes module and
 * client to the static provide(), and that method calls the module and refuses a null result.
 */
package ru.fenranor.lingo.content_update_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesUpdateTimeSourceImpl_ProvideFactory implements Factory<PreferencesUpdateTimeSource> {
  private final PreferencesUpdateTimeSourceImpl module;

  /**
   * Queried afresh on every get(), so how many PreferencesClient instances exist is decided by
   * this Provider, not by the factory.
   */
  private final Provider<PreferencesClient> preferencesClientProvider;

  public PreferencesUpdateTimeSourceImpl_ProvideFactory(PreferencesUpdateTimeSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public PreferencesUpdateTimeSource get() {
    return provide(module, preferencesClientProvider.get());
  }

  public static PreferencesUpdateTimeSourceImpl_ProvideFactory create(
      PreferencesUpdateTimeSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new PreferencesUpdateTimeSourceImpl_ProvideFactory(module, preferencesClientProvider);
  }

  public static PreferencesUpdateTimeSource provide(PreferencesUpdateTimeSourceImpl module,
      PreferencesClient preferencesClient) {
    // A null from the module raises NullPointerException with this message instead of being handed
    // to the injection site.
    return Preconditions.checkNotNull(module.provide(preferencesClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
