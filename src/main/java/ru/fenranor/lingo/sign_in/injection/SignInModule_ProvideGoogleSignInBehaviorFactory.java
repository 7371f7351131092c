/*
 * Supplies the Google SignInBehavior by calling the held SignInModule on every get(), so reuse of
 * one behavior object depends on that module method. A null result is rejected with a
 * NullPointerException carrying the fixed message, so the injected field is never null.
 */
package ru.fenranor.lingo.sign_in.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;

public final class SignInModule_ProvideGoogleSignInBehaviorFactory
    implements Factory<SignInBehavior> {
  private final SignInModule module;

  public SignInModule_ProvideGoogleSignInBehaviorFactory(SignInModule module) {
    this.module = module;
  }

  @Override
  public SignInBehavior get() {
    return provideGoogleSignInBehavior(module);
  }

  public static SignInModule_ProvideGoogleSignInBehaviorFactory create(SignInModule module) {
    return new SignInModule_ProvideGoogleSignInBehaviorFactory(module);
  }

  public static SignInBehavior provideGoogleSignInBehavior(SignInModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGoogleSignInBehavior(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
