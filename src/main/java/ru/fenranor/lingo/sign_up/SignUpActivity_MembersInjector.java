/*
 * Fills the injected fields of a SignUpActivity. It sets the Settings field declared on
 * BaseActivity through that class's injector, then the presenter and the two sign-in behaviors.
 * Each injectMembers call pulls a new value from every provider. The Google and Facebook providers
 * share the type SignInBehavior, so only their position in the constructor tells them apart.
 * Callers must pass them in the declared order, because a swap compiles but wires each button to
 * the other network.
 */
package ru.fenranor.lingo.sign_up;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<SignUpPresenter> presenterProvider;

  private final Provider<SignInBehavior> googleBehaviorProvider;

  private final Provider<SignInBehavior> facebookBehaviorProvider;

  @SuppressWarnings("all")
  public SignUpActivity_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<SignUpPresenter> presenterProvider,
      Provider<SignInBehavior> googleBehaviorProvider,
      Provider<SignInBehavior> facebookBehaviorProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
    this.googleBehaviorProvider = googleBehaviorProvider;
    this.facebookBehaviorProvider = facebookBehaviorProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<Settings> settingsProvider,
      Provider<SignUpPresenter> presenterProvider,
      Provider<SignInBehavior> googleBehaviorProvider,
      Provider<SignInBehavior> facebookBehaviorProvider) {
    return new SignUpActivity_MembersInjector(settingsProvider, presenterProvider, googleBehaviorProvider, facebookBehaviorProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // The base-class field is set first, then this class's own fields.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectGoogleBehavior(instance, googleBehaviorProvider.get());
    injectFacebookBehavior(instance, facebookBehaviorProvider.get());
  }

  @SuppressWarnings("all")
  public static void injectPresenter(SignUpActivity instance, SignUpPresenter presenter) {
    // Writes the package-private field directly, which is why this injector lives in the
    // activity's package.
    instance.presenter = presenter;
  }

  @SuppressWarnings("all")
  public static void injectGoogleBehavior(SignUpActivity instance, SignInBehavior googleBehavior) {
    instance.googleBehavior = googleBehavior;
  }

  @SuppressWarnings("all")
  public static void injectFacebookBehavior(SignUpActivity instance,
      SignInBehavior facebookBehavior) {
    instance.facebookBehavior = facebookBehavior;
  }
}
