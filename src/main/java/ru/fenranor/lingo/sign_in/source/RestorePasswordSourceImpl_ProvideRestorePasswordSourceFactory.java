/*
 * Provides a RestorePasswordSource for Dagger. The held RestorePasswordSourceImpl acts as the
 * module, and its provide method gets a LoginService pulled from the provider each time get()
 * runs.
 */
package ru.fenranor.lingo.sign_in.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.LoginService;

public final class RestorePasswordSourceImpl_ProvideRestorePasswordSourceFactory
    implements Factory<RestorePasswordSource> {
  private final RestorePasswordSourceImpl module;

  private final Provider<LoginService> loginServiceProvider;

  public RestorePasswordSourceImpl_ProvideRestorePasswordSourceFactory(
      RestorePasswordSourceImpl module, Provider<LoginService> loginServiceProvider) {
    this.module = module;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public RestorePasswordSource get() {
    // Whether two calls yield the same source or service depends on the module method and the
    // provider binding; this method caches nothing.
    return provideRestorePasswordSource(module, loginServiceProvider.get());
  }

  public static RestorePasswordSourceImpl_ProvideRestorePasswordSourceFactory create(
      RestorePasswordSourceImpl module, Provider<LoginService> loginServiceProvider) {
    return new RestorePasswordSourceImpl_ProvideRestorePasswordSourceFactory(
        module, loginServiceProvider);
  }

  public static RestorePasswordSource provideRestorePasswordSource(
      RestorePasswordSourceImpl instance, LoginService loginService) {
    // A null source is rejected with a NullPointerException carrying the fixed message.
    return Preconditions.checkNotNull(
        instance.provideRestorePasswordSource(loginService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
