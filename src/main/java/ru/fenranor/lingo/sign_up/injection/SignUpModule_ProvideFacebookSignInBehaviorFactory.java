/*
 * Supplies the Facebook SignInBehavior from a SignUpModule instance. Both get() and the static
 * method call the module's provideFacebookSignInBehavior, and a null result throws a
 * NullPointerException with the given message.
 */
package ru.fenranor.lingo.sign_up.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;

public final class SignUpModule_ProvideFacebookSignInBehaviorFactory implements Factory<SignInBehavior> {
  private final SignUpModule module;

  @SuppressWarnings("all")
  public SignUpModule_ProvideFacebookSignInBehaviorFactory(SignUpModule module) {
    this.module = module;
  }

  @Override
  public SignInBehavior get() {
    // Nothing is cached here. Each get() calls the module again, so the module decides whether the
    // same behavior object comes back.
    return Preconditions.checkNotNull(module.provideFacebookSignInBehavior(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignUpModule_ProvideFacebookSignInBehaviorFactory create(SignUpModule module) {
    return new SignUpModule_ProvideFacebookSignInBehaviorFactory(module);
  }

  public static SignInBehavior provideFacebookSignInBehavior(SignUpModule instance) {
    return Preconditions.checkNotNull(instance.provideFacebookSignInBehavior(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
