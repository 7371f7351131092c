/*
 * Produces a PreferencesUpdatingStateSource for Dagger from a PreferencesUpdatingStateSourceImpl
 * module plus a PreferencesClient. On each get() the client is fetched from its Provider and both
 * go to the static provide(), which invokes the module and throws if it returns null.
 */
package ru.fenranor.lingo.content_update_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesUpdatingStateSourceImpl_ProvideFactory implements Factory<PreferencesUpdatingStateSource> {
  private final PreferencesUpdatingStateSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public PreferencesUpdatingStateSourceImpl_ProvideFactory(PreferencesUpdatingStateSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public PreferencesUpdatingStateSource get() {
    // The client is resolved here, at request time, rather than in the constructor, so
    // constructing the factory does not yet create a PreferencesClient.
    return provide(module, preferencesClientProvider.get());
  }

  public static PreferencesUpdatingStateSourceImpl_ProvideFactory create(
      PreferencesUpdatingStateSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new PreferencesUpdatingStateSourceImpl_ProvideFactory(module, preferencesClientProvider);
  }

  public static PreferencesUpdatingStateSource provide(PreferencesUpdatingStateSourceImpl module,
      PreferencesClient preferencesClient) {
    // The static form lets code holding a client call the module directly while keeping the same
    // non-null check as get().
    return Preconditions.checkNotNull(module.provide(preferencesClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
