/*
 * Produces a ResultsCardsStatisticHelper by calling the module's provide method on every get. Each
 * call reaches the module again, so whether instances are shared depends on the module. A null
 * result becomes a NullPointerException with a fixed message.
 */
package ru.fenranor.lingo.user_profile.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.app.helpers.ResultsCardsStatisticHelper;

public final class UserProfileModule_ProvideFactory implements Factory<ResultsCardsStatisticHelper> {
  private final UserProfileModule module;

  public UserProfileModule_ProvideFactory(UserProfileModule module) {
    this.module = module;
  }

  @Override
  public ResultsCardsStatisticHelper get() {
    return provide(module);
  }

  public static UserProfileModule_ProvideFactory create(UserProfileModule module) {
    return new UserProfileModule_ProvideFactory(module);
  }

  /**
   * Both get and outside callers share this static path, so they get the same null check.
   */
  public static ResultsCardsStatisticHelper provide(UserProfileModule instance) {
    return Preconditions.checkNotNull(
        instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
