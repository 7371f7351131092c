/*
 * Dagger factory that builds a PremiumUserUseCase from a GetDBUserUseCase, the same dependency the
 * authorization use case factory takes. Each get() fetches the dependency from the provider and
 * constructs a new use case via newInstance.
 */
package ru.fenranor.lingo.common.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;

public final class PremiumUserUseCase_Factory implements Factory<PremiumUserUseCase> {
  private final Provider<GetDBUserUseCase> dbUserUseCaseProvider;

  public PremiumUserUseCase_Factory(Provider<GetDBUserUseCase> dbUserUseCaseProvider) {
    this.dbUserUseCaseProvider = dbUserUseCaseProvider;
  }

  @Override
  public PremiumUserUseCase get() {
    return newInstance(dbUserUseCaseProvider.get());
  }

  public static PremiumUserUseCase_Factory create(
      Provider<GetDBUserUseCase> dbUserUseCaseProvider) {
    return new PremiumUserUseCase_Factory(dbUserUseCaseProvider);
  }

  public static PremiumUserUseCase newInstance(GetDBUserUseCase dbUserUseCase) {
    return new PremiumUserUseCase(dbUserUseCase);
  }
}
