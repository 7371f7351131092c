/*
 * Supplies a PreferencesAvatarLocalNameSource built by the PreferencesAvatarLocalNameSourceImpl
 * module from a PreferencesClient. create() stores the module and the client provider, get()
 * fetches the client and delegates to the static provide helper, and that helper rejects a null
 * module result with an exception.
 */
package ru.fenranor.lingo.upload_avatar.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesAvatarLocalNameSourceImpl_ProvideFactory implements Factory<PreferencesAvatarLocalNameSource> {
  private final PreferencesAvatarLocalNameSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public PreferencesAvatarLocalNameSourceImpl_ProvideFactory(
      PreferencesAvatarLocalNameSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public PreferencesAvatarLocalNameSource get() {
    // The client is fetched and the module's provide is run on every call, so this factory keeps
    // no instance between calls.
    return provide(module, preferencesClientProvider.get());
  }

  public static PreferencesAvatarLocalNameSourceImpl_ProvideFactory create(
      PreferencesAvatarLocalNameSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new PreferencesAvatarLocalNameSourceImpl_ProvideFactory(module, preferencesClientProvider);
  }

  public static PreferencesAvatarLocalNameSource provide(PreferencesAvatarLocalNameSourceImpl instance,
      PreferencesClient preferencesClient) {
    return Preconditions.checkNotNull(instance.provide(preferencesClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
