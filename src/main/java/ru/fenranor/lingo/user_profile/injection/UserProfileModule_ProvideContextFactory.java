/*
 * Supplies an Android Context on each get call by asking the held module's provideContext, with no
 * caching here. A null from the module fails right away with a NullPointerException and a fixed
 * message, so consumers never receive null.
 */
package ru.fenranor.lingo.user_profile.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileModule_ProvideContextFactory implements Factory<Context> {
  private final UserProfileModule module;

  public UserProfileModule_ProvideContextFactory(UserProfileModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static UserProfileModule_ProvideContextFactory create(UserProfileModule module) {
    return new UserProfileModule_ProvideContextFactory(module);
  }

  /**
   * The static form lets a caller get the value without a factory instance. It runs the same null
   * check on every call.
   */
  public static Context provideContext(UserProfileModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
