/*
 * Constructs a UserProfileCommonUseCase from a GameUserSource. Each get asks the provider for a
 * source and calls the constructor, so this class keeps no instance. Reuse comes from whichever
 * provider is passed in, for example a DoubleCheck wrapper.
 */
package ru.fenranor.lingo.user_profile_common;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.select_language.source.GameUserSource;

public final class UserProfileCommonUseCase_Factory implements Factory<UserProfileCommonUseCase> {
  private final Provider<GameUserSource> gameUserSourceProvider;

  public UserProfileCommonUseCase_Factory(Provider<GameUserSource> gameUserSourceProvider) {
    this.gameUserSourceProvider = gameUserSourceProvider;
  }

  @Override
  public UserProfileCommonUseCase get() {
    return newInstance(gameUserSourceProvider.get());
  }

  public static UserProfileCommonUseCase_Factory create(
      Provider<GameUserSource> gameUserSourceProvider) {
    return new UserProfileCommonUseCase_Factory(gameUserSourceProvider);
  }

  /**
   * Skips the provider and builds the use case from a source the caller already holds.
   */
  public static UserProfileCommonUseCase newInstance(GameUserSource gameUserSource) {
    return new UserProfileCommonUseCase(gameUserSource);
  }
}
