/*
 * Supplies the Google sign-in behavior from the module's provideGoogleSignInBehavior and fails
 * with a NullPointerException on null. Each get() calls the module again; caching comes only from
 * the DoubleCheck wrapper that DaggerOnBoardingComponent puts around it.
 */
package ru.fenranor.lingo.on_boarding_holder.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;

public final class OnBoardingModule_ProvideGoogleSignInBehaviorFactory
    implements Factory<SignInBehavior> {
  private final OnBoardingModule module;

  public OnBoardingModule_ProvideGoogleSignInBehaviorFactory(OnBoardingModule module) {
    this.module = module;
  }

  @Override
  public SignInBehavior get() {
    return provideGoogleSignInBehavior(module);
  }

  /**
   * Returns a new factory on every call; sharing one value across injections depends on the caller
   * wrapping it.
   */
  public static OnBoardingModule_ProvideGoogleSignInBehaviorFactory create(OnBoardingModule module) {
    return new OnBoardingModule_ProvideGoogleSignInBehaviorFactory(module);
  }

  public static SignInBehavior provideGoogleSignInBehavior(OnBoardingModule instance) {
    return Preconditions.checkNotNull(instance.provideGoogleSignInBehavior(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
