/*
 * Supplies a PreferencesAvatarUploadTimeSource from the PreferencesAvatarUploadTimeSourceImpl
 * module, which needs a PreferencesClient. The factory holds only the module and the client
 * provider. Each get() resolves the client and hands both to the static provide helper, which
 * throws if the module returns null.
 */
package ru.fenranor.lingo.upload_avatar.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;

public final class PreferencesAvatarUploadTimeSourceImpl_ProvideFactory implements Factory<PreferencesAvatarUploadTimeSource> {
  private final PreferencesAvatarUploadTimeSourceImpl module;

  private final Provider<PreferencesClient> preferencesClientProvider;

  public PreferencesAvatarUploadTimeSourceImpl_ProvideFactory(
      PreferencesAvatarUploadTimeSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    this.module = module;
    this.preferencesClientProvider = preferencesClientProvider;
  }

  @Override
  public PreferencesAvatarUploadTimeSource get() {
    // Nothing is memoized here: repeated get() calls each re-run the client lookup and the
    // module's provide method.
    return provide(module, preferencesClientProvider.get());
  }

  public static PreferencesAvatarUploadTimeSourceImpl_ProvideFactory create(
      PreferencesAvatarUploadTimeSourceImpl module,
      Provider<PreferencesClient> preferencesClientProvider) {
    return new PreferencesAvatarUploadTimeSourceImpl_ProvideFactory(module, preferencesClientProvider);
  }

  public static PreferencesAvatarUploadTimeSource provide(
      PreferencesAvatarUploadTimeSourceImpl instance, PreferencesClient preferencesClient) {
    return Preconditions.checkNotNull(instance.provide(preferencesClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
