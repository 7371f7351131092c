/*
 * Creates SignUpPresenter instances from a social sign-in use case and an e-mail sign-up use case.
 * get() resolves both providers on every call and builds a new presenter. newInstance takes ready
 * objects instead.
 */
package ru.fenranor.lingo.sign_up;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.sign_in.usecase.SocialSignInUseCase;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final Provider<SocialSignInUseCase> socialSignInUseCaseProvider;

  private final Provider<EMailSignUpUseCase> eMailSignUpUseCaseProvider;

  @SuppressWarnings("all")
  public SignUpPresenter_Factory(Provider<SocialSignInUseCase> socialSignInUseCaseProvider,
      Provider<EMailSignUpUseCase> eMailSignUpUseCaseProvider) {
    this.socialSignInUseCaseProvider = socialSignInUseCaseProvider;
    this.eMailSignUpUseCaseProvider = eMailSignUpUseCaseProvider;
  }

  @Override
  public SignUpPresenter get() {
    // The social use case comes first, matching the constructor. Each call returns a separate
    // presenter, so nothing is shared between screens through this factory.
    return new SignUpPresenter(socialSignInUseCaseProvider.get(), eMailSignUpUseCaseProvider.get());
  }

  public static SignUpPresenter_Factory create(
      Provider<SocialSignInUseCase> socialSignInUseCaseProvider,
      Provider<EMailSignUpUseCase> eMailSignUpUseCaseProvider) {
    return new SignUpPresenter_Factory(socialSignInUseCaseProvider, eMailSignUpUseCaseProvider);
  }

  public static SignUpPresenter newInstance(SocialSignInUseCase socialSignInUseCase, EMailSignUpUseCase eMailSignUpUseCase) {
    return new SignUpPresenter(socialSignInUseCase, eMailSignUpUseCase);
  }
}
