/*
 * Builds OnBoardingEmailSignInPresenter instances for Dagger. It uses two providers, one for
 * EMailSignInUseCase and one for RestorePasswordUseCase. get resolves both use cases and passes
 * them to newInstance in that order. newInstance calls the presenter's constructor, so each get
 * yields a new presenter.
 */
package ru.fenranor.lingo.onboarding_email_sign_in;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.sign_in.usecase.EMailSignInUseCase;
import ru.fenranor.lingo.sign_in.usecase.RestorePasswordUseCase;

public final class OnBoardingEmailSignInPresenter_Factory implements Factory<OnBoardingEmailSignInPresenter> {
  private final Provider<EMailSignInUseCase> eMailSignInUseCaseProvider;

  private final Provider<RestorePasswordUseCase> restorePasswordUseCaseProvider;

  public OnBoardingEmailSignInPresenter_Factory(
      Provider<EMailSignInUseCase> eMailSignInUseCaseProvider,
      Provider<RestorePasswordUseCase> restorePasswordUseCaseProvider) {
    this.eMailSignInUseCaseProvider = eMailSignInUseCaseProvider;
    this.restorePasswordUseCaseProvider = restorePasswordUseCaseProvider;
  }

  @Override
  public OnBoardingEmailSignInPresenter get() {
    // Both providers are queried on every call; sharing of the use cases rests on their own
    // scoping.
    return newInstance(eMailSignInUseCaseProvider.get(), restorePasswordUseCaseProvider.get());
  }

  public static OnBoardingEmailSignInPresenter_Factory create(
      Provider<EMailSignInUseCase> eMailSignInUseCaseProvider,
      Provider<RestorePasswordUseCase> restorePasswordUseCaseProvider) {
    return new OnBoardingEmailSignInPresenter_Factory(eMailSignInUseCaseProvider, restorePasswordUseCaseProvider);
  }

  public static OnBoardingEmailSignInPresenter newInstance(
      EMailSignInUseCase eMailSignInUseCase, RestorePasswordUseCase restorePasswordUseCase) {
    // The argument order must match the presenter constructor: sign-in use case first,
    // restore-password second.
    return new OnBoardingEmailSignInPresenter(eMailSignInUseCase, restorePasswordUseCase);
  }
}
