/*
 * Builds SignInPresenter instances for Dagger from three use-case providers. Each get() asks every
 * provider for a value and constructs a new presenter, so this factory keeps no presenter between
 * calls. newInstance does the same construction from ready values without going through providers.
 * Both paths pass the arguments in the order social, email, restore, which must match the
 * SignInPresenter constructor.
 */
package ru.fenranor.lingo.sign_in;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.sign_in.usecase.EMailSignInUseCase;
import ru.fenranor.lingo.sign_in.usecase.RestorePasswordUseCase;
import ru.fenranor.lingo.sign_in.usecase.SocialSignInUseCase;

public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
  private final Provider<SocialSignInUseCase> socialSignInUseCaseProvider;

  private final Provider<EMailSignInUseCase> eMailSignInUseCaseProvider;

  private final Provider<RestorePasswordUseCase> restorePasswordUseCaseProvider;

  public SignInPresenter_Factory(
      Provider<SocialSignInUseCase> socialSignInUseCaseProvider,
      Provider<EMailSignInUseCase> eMailSignInUseCaseProvider,
      Provider<RestorePasswordUseCase> restorePasswordUseCaseProvider) {
    this.socialSignInUseCaseProvider = socialSignInUseCaseProvider;
    this.eMailSignInUseCaseProvider = eMailSignInUseCaseProvider;
    this.restorePasswordUseCaseProvider = restorePasswordUseCaseProvider;
  }

  @Override
  public SignInPresenter get() {
    // Any reuse of use-case objects across presenters depends on the providers, not on this
    // method.
    return new SignInPresenter(
        socialSignInUseCaseProvider.get(),
        eMailSignInUseCaseProvider.get(),
        restorePasswordUseCaseProvider.get());
  }

  public static SignInPresenter_Factory create(
      Provider<SocialSignInUseCase> socialSignInUseCaseProvider,
      Provider<EMailSignInUseCase> eMailSignInUseCaseProvider,
      Provider<RestorePasswordUseCase> restorePasswordUseCaseProvider) {
    return new SignInPresenter_Factory(
        socialSignInUseCaseProvider, eMailSignInUseCaseProvider, restorePasswordUseCaseProvider);
  }

  public static SignInPresenter newInstance(
      SocialSignInUseCase socialSignInUseCase,
      EMailSignInUseCase eMailSignInUseCase,
      RestorePasswordUseCase restorePasswordUseCase) {
    return new SignInPresenter(
        socialSignInUseCase, eMailSignInUseCase, restorePasswordUseCase);
  }
}
