/*
 * Supplies presenters to the dependency graph: each get() builds a new presenter with the use case
 * the provider returns at that moment, while newInstance takes the use case directly.
 */
package ru.fenranor.lingo.onboarding_email_sign_up;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.sign_up.EMailSignUpUseCase;

public final class OnBoardingEmailSignUpPresenter_Factory
    implements Factory<OnBoardingEmailSignUpPresenter> {
  private final Provider<EMailSignUpUseCase> eMailSignUpUseCaseProvider;

  public OnBoardingEmailSignUpPresenter_Factory(
      Provider<EMailSignUpUseCase> eMailSignUpUseCaseProvider) {
    this.eMailSignUpUseCaseProvider = eMailSignUpUseCaseProvider;
  }

  @Override
  public OnBoardingEmailSignUpPresenter get() {
    // Nothing is cached, so every call yields a distinct presenter.
    return new OnBoardingEmailSignUpPresenter(eMailSignUpUseCaseProvider.get());
  }

  public static OnBoardingEmailSignUpPresenter_Factory create(
      Provider<EMailSignUpUseCase> eMailSignUpUseCaseProvider) {
    return new OnBoardingEmailSignUpPresenter_Factory(eMailSignUpUseCaseProvider);
  }

  public static OnBoardingEmailSignUpPresenter newInstance(EMailSignUpUseCase eMailSignUpUseCase) {
    return new OnBoardingEmailSignUpPresenter(eMailSignUpUseCase);
  }
}
