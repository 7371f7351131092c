/*
 * A Dagger factory that builds a UserProfilePresenter from a provider of UserProfileUseCase. The
 * provider is asked for its use case only when get() runs.
 */
package ru.fenranor.lingo.user_profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfilePresenter_Factory implements Factory<UserProfilePresenter> {
  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  public UserProfilePresenter_Factory(
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
  }

  @Override
  public UserProfilePresenter get() {
    // Each call makes a new presenter, and whether the use case is shared between calls depends on
    // the provider's scope.
    return new UserProfilePresenter(userProfileUseCaseProvider.get());
  }

  public static UserProfilePresenter_Factory create(
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    return new UserProfilePresenter_Factory(userProfileUseCaseProvider);
  }

  /**
   * Builds a presenter directly from a ready use case, without any provider.
   */
  public static UserProfilePresenter newInstance(UserProfileUseCase userProfileUseCase) {
    return new UserProfilePresenter(userProfileUseCase);
  }
}
