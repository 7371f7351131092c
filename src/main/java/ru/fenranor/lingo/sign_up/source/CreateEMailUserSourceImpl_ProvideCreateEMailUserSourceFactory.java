/*
 * Supplies a CreateEMailUserSource to the injection graph by asking a CreateEMailUserSourceImpl
 * module object to build one from a LoginService. The get() path reads the LoginService from its
 * provider and passes it to the static provide method, which calls the module and rejects a null
 * result.
 */
package ru.fenranor.lingo.sign_up.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.LoginService;

public final class CreateEMailUserSourceImpl_ProvideCreateEMailUserSourceFactory
    implements Factory<CreateEMailUserSource> {
  private final CreateEMailUserSourceImpl module;

  private final Provider<LoginService> loginServiceProvider;

  public CreateEMailUserSourceImpl_ProvideCreateEMailUserSourceFactory(
      CreateEMailUserSourceImpl module, Provider<LoginService> loginServiceProvider) {
    this.module = module;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public CreateEMailUserSource get() {
    // The LoginService is looked up at call time, and nothing caches the result, so each get()
    // calls the module's provide method again.
    return provideCreateEMailUserSource(module, loginServiceProvider.get());
  }

  public static CreateEMailUserSourceImpl_ProvideCreateEMailUserSourceFactory create(
      CreateEMailUserSourceImpl module, Provider<LoginService> loginServiceProvider) {
    return new CreateEMailUserSourceImpl_ProvideCreateEMailUserSourceFactory(
        module, loginServiceProvider);
  }

  public static CreateEMailUserSource provideCreateEMailUserSource(
      CreateEMailUserSourceImpl instance, LoginService loginService) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on to the caller.
    return Preconditions.checkNotNull(
        instance.provideCreateEMailUserSource(loginService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
