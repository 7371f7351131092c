/*
 * Provides a CreateSocialNetworkUserSource for Dagger. The CreateSocialNetworkUserSourceImpl
 * instance itself acts as the module, and its provide method gets a LoginService. Each get() first
 * takes a LoginService from the provider and then passes it to that module method.
 */
package ru.fenranor.lingo.sign_in.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.LoginService;

public final class CreateSocialNetworkUserSourceImpl_ProvideCreateSocialNetworkUserSourceFactory
    implements Factory<CreateSocialNetworkUserSource> {
  private final CreateSocialNetworkUserSourceImpl module;

  private final Provider<LoginService> loginServiceProvider;

  public CreateSocialNetworkUserSourceImpl_ProvideCreateSocialNetworkUserSourceFactory(
      CreateSocialNetworkUserSourceImpl module, Provider<LoginService> loginServiceProvider) {
    this.module = module;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public CreateSocialNetworkUserSource get() {
    // The LoginService is fetched on every call, so whether sources share one service depends on
    // how that provider is bound.
    return provideCreateSocialNetworkUserSource(module, loginServiceProvider.get());
  }

  public static CreateSocialNetworkUserSourceImpl_ProvideCreateSocialNetworkUserSourceFactory create(
      CreateSocialNetworkUserSourceImpl module, Provider<LoginService> loginServiceProvider) {
    return new CreateSocialNetworkUserSourceImpl_ProvideCreateSocialNetworkUserSourceFactory(
        module, loginServiceProvider);
  }

  public static CreateSocialNetworkUserSource provideCreateSocialNetworkUserSource(
      CreateSocialNetworkUserSourceImpl instance, LoginService loginService) {
    // A null from the module method throws a NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(
        instance.provideCreateSocialNetworkUserSource(loginService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
