/*
 * Dagger factory that builds an IsAuthorizedUseCase from a GetDBUserUseCase. get() asks the stored
 * provider for the dependency and passes it to newInstance, so each call makes a new use case;
 * create and the constructor only store the provider.
 */
package ru.fenranor.lingo.common.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;

public final class IsAuthorizedUseCase_Factory implements Factory<IsAuthorizedUseCase> {
  private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  public IsAuthorizedUseCase_Factory(Provider<GetDBUserUseCase> getDBUserUseCaseProvider) {
    this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
  }

  @Override
  public IsAuthorizedUseCase get() {
    return newInstance(getDBUserUseCaseProvider.get());
  }

  public static IsAuthorizedUseCase_Factory create(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider) {
    return new IsAuthorizedUseCase_Factory(getDBUserUseCaseProvider);
  }

  /**
   * Lets a caller that already holds a GetDBUserUseCase build the use case without any provider.
   */
  public static IsAuthorizedUseCase newInstance(GetDBUserUseCase getDBUserUseCase) {
    return new IsAuthorizedUseCase(getDBUserUseCase);
  }
}
