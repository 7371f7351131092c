/*
 * Creates a UserProfileCommonPresenter around a UserProfileCommonUseCase. Each get pulls a use
 * case from the provider and constructs a new presenter with it. Any sharing of presenters or use
 * cases comes from how the provider is wrapped, as in the component that caches it.
 */
package ru.fenranor.lingo.user_profile_common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileCommonPresenter_Factory implements Factory<UserProfileCommonPresenter> {
  private final Provider<UserProfileCommonUseCase> userProfileCommonUseCaseProvider;

  public UserProfileCommonPresenter_Factory(
      Provider<UserProfileCommonUseCase> userProfileCommonUseCaseProvider) {
    this.userProfileCommonUseCaseProvider = userProfileCommonUseCaseProvider;
  }

  @Override
  public UserProfileCommonPresenter get() {
    return newInstance(userProfileCommonUseCaseProvider.get());
  }

  public static UserProfileCommonPresenter_Factory create(
      Provider<UserProfileCommonUseCase> userProfileCommonUseCaseProvider) {
    return new UserProfileCommonPresenter_Factory(userProfileCommonUseCaseProvider);
  }

  /**
   * The static form builds a presenter straight from a given use case, with no provider involved.
   */
  public static UserProfileCommonPresenter newInstance(
      UserProfileCommonUseCase userProfileCommonUseCase) {
    return new UserProfileCommonPresenter(userProfileCommonUseCase);
  }
}
