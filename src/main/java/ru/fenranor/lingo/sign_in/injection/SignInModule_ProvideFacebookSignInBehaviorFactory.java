/*
 * Supplies the Facebook SignInBehavior by calling the held SignInModule on every get(), so reuse
 * of one behavior object depends on that module method. A null result is rejected with a
 * NullPointerException carrying the fixed message, so the injected field is never null.
 */
package ru.fenranor.lingo.sign_in.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;

public final class SignInModule_ProvideFacebookSignInBehaviorFactory
    implements Factory<SignInBehavior> {
  private final SignInModule module;

  public SignInModule_ProvideFacebookSignInBehaviorFactory(SignInModule module) {
    this.module = module;
  }

  @Override
  public SignInBehavior get() {
    return provideFacebookSignInBehavior(module);
  }

  public static SignInModule_ProvideFacebookSignInBehaviorFactory create(SignInModule module) {
    return new SignInModule_ProvideFacebookSignInBehaviorFactory(module);
  }

  public static SignInBehavior provideFacebookSignInBehavior(SignInModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFacebookSignInBehavior(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
