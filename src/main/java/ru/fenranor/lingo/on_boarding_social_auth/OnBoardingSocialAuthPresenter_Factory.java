/*
 * Builds OnBoardingSocialAuthPresenter instances for Dagger from a provided SocialSignInUseCase.
 * get resolves the use case and then calls newInstance.
 */
package ru.fenranor.lingo.on_boarding_social_auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.sign_in.usecase.SocialSignInUseCase;

public final class OnBoardingSocialAuthPresenter_Factory implements Factory<OnBoardingSocialAuthPresenter> {
  private final Provider<SocialSignInUseCase> socialSignInUseCaseProvider;

  public OnBoardingSocialAuthPresenter_Factory(
      Provider<SocialSignInUseCase> socialSignInUseCaseProvider) {
    this.socialSignInUseCaseProvider = socialSignInUseCaseProvider;
  }

  @Override
  public OnBoardingSocialAuthPresenter get() {
    // A new presenter is constructed on every call; this factory keeps no instance.
    return newInstance(socialSignInUseCaseProvider.get());
  }

  public static OnBoardingSocialAuthPresenter_Factory create(
      Provider<SocialSignInUseCase> socialSignInUseCaseProvider) {
    return new OnBoardingSocialAuthPresenter_Factory(socialSignInUseCaseProvider);
  }

  public static OnBoardingSocialAuthPresenter newInstance(
      SocialSignInUseCase socialSignInUseCase) {
    // Unlike the provide methods of module-backed factories, this constructor call is returned
    // without a null check, since new cannot yield null.
    return new OnBoardingSocialAuthPresenter(socialSignInUseCase);
  }
}
