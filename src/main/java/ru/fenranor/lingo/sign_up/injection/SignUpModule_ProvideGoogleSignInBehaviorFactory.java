/*
 * Supplies the Google SignInBehavior from a SignUpModule instance. Both get() and the static
 * method call the module's provideGoogleSignInBehavior, and a null result throws a
 * NullPointerException with the given message.
 */
package ru.fenranor.lingo.sign_up.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;

public final class SignUpModule_ProvideGoogleSignInBehaviorFactory implements Factory<SignInBehavior> {
  private final SignUpModule module;

  @SuppressWarnings("all")
  public SignUpModule_ProvideGoogleSignInBehaviorFactory(SignUpModule module) {
    this.module = module;
  }

  @Override
  public SignInBehavior get() {
    // Nothing is cached here. Each get() calls the module again, so the module decides whether
    // repeated calls share one object.
    return Preconditions.checkNotNull(module.provideGoogleSignInBehavior(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignUpModule_ProvideGoogleSignInBehaviorFactory create(SignUpModule module) {
    return new SignUpModule_ProvideGoogleSignInBehaviorFactory(module);
  }

  public static SignInBehavior provideGoogleSignInBehavior(SignUpModule instance) {
    return Preconditions.checkNotNull(instance.provideGoogleSignInBehavior(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
