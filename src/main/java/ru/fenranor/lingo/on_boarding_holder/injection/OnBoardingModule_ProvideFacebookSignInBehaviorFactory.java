/*
 * Supplies the Facebook sign-in behavior by calling the module's provideFacebookSignInBehavior and
 * rejecting null. DaggerOnBoardingComponent wraps this factory in DoubleCheck, so there the module
 * method runs once per component.
 */
package ru.fenranor.lingo.on_boarding_holder.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;

public final class OnBoardingModule_ProvideFacebookSignInBehaviorFactory
    implements Factory<SignInBehavior> {
  private final OnBoardingModule module;

  public OnBoardingModule_ProvideFacebookSignInBehaviorFactory(OnBoardingModule module) {
    this.module = module;
  }

  @Override
  public SignInBehavior get() {
    return provideFacebookSignInBehavior(module);
  }

  public static OnBoardingModule_ProvideFacebookSignInBehaviorFactory create(
      OnBoardingModule module) {
    return new OnBoardingModule_ProvideFacebookSignInBehaviorFactory(module);
  }

  /**
   * Static so that callers can get the value from a module without creating a factory; a null
   * result throws a NullPointerException.
   */
  public static SignInBehavior provideFacebookSignInBehavior(OnBoardingModule instance) {
    return Preconditions.checkNotNull(instance.provideFacebookSignInBehavior(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
