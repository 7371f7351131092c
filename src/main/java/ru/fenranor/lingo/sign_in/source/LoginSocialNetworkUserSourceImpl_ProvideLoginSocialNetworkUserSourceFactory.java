/*
 * Provides a LoginSocialNetworkUserSource for Dagger. The held LoginSocialNetworkUserSourceImpl
 * serves as the module, and its provide method is called with a LoginService taken from the
 * provider on every get().
 */
package ru.fenranor.lingo.sign_in.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.LoginService;

public final class LoginSocialNetworkUserSourceImpl_ProvideLoginSocialNetworkUserSourceFactory
    implements Factory<LoginSocialNetworkUserSource> {
  private final LoginSocialNetworkUserSourceImpl module;

  private final Provider<LoginService> loginServiceProvider;

  public LoginSocialNetworkUserSourceImpl_ProvideLoginSocialNetworkUserSourceFactory(
      LoginSocialNetworkUserSourceImpl module, Provider<LoginService> loginServiceProvider) {
    this.module = module;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public LoginSocialNetworkUserSource get() {
    // Each call fetches the service first and then asks the module, so a failure inside the
    // LoginService provider surfaces here before the module runs.
    return provideLoginSocialNetworkUserSource(module, loginServiceProvider.get());
  }

  public static LoginSocialNetworkUserSourceImpl_ProvideLoginSocialNetworkUserSourceFactory create(
      LoginSocialNetworkUserSourceImpl module, Provider<LoginService> loginServiceProvider) {
    return new LoginSocialNetworkUserSourceImpl_ProvideLoginSocialNetworkUserSourceFactory(
        module, loginServiceProvider);
  }

  public static LoginSocialNetworkUserSource provideLoginSocialNetworkUserSource(
      LoginSocialNetworkUserSourceImpl instance, LoginService loginService) {
    // A null from the module method raises a NullPointerException with the fixed message.
    return Preconditions.checkNotNull(
        instance.provideLoginSocialNetworkUserSource(loginService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
