/*
 * Provides a LoginEMailUserSource for Dagger. The held LoginEMailUserSourceImpl acts as the
 * module, and its provide method receives a LoginService fetched fresh from the provider on every
 * get().
 */
package ru.fenranor.lingo.sign_in.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.LoginService;

public final class LoginEMailUserSourceImpl_ProvideLoginEMailUserSourceFactory
    implements Factory<LoginEMailUserSource> {
  private final LoginEMailUserSourceImpl module;

  private final Provider<LoginService> loginServiceProvider;

  public LoginEMailUserSourceImpl_ProvideLoginEMailUserSourceFactory(
      LoginEMailUserSourceImpl module, Provider<LoginService> loginServiceProvider) {
    this.module = module;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public LoginEMailUserSource get() {
    // The provider is read inside get(), not in the constructor, so the LoginService is resolved
    // only when a source is actually requested.
    return provideLoginEMailUserSource(module, loginServiceProvider.get());
  }

  public static LoginEMailUserSourceImpl_ProvideLoginEMailUserSourceFactory create(
      LoginEMailUserSourceImpl module, Provider<LoginService> loginServiceProvider) {
    return new LoginEMailUserSourceImpl_ProvideLoginEMailUserSourceFactory(
        module, loginServiceProvider);
  }

  public static LoginEMailUserSource provideLoginEMailUserSource(
      LoginEMailUserSourceImpl instance, LoginService loginService) {
    // A null result becomes a NullPointerException with the fixed message, never a null
    // dependency.
    return Preconditions.checkNotNull(
        instance.provideLoginEMailUserSource(loginService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
