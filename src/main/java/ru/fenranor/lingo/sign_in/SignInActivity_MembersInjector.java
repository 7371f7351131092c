/*
 * Fills the injectable fields of a SignInActivity from four Dagger providers. injectMembers takes
 * one value from each provider and writes it into the given instance. Settings goes through
 * BaseActivity's injector and the other three through this class's static setters. The setters can
 * assign the fields directly only because this class shares SignInActivity's package and those
 * fields are package-private.
 */
package ru.fenranor.lingo.sign_in;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<SignInPresenter> presenterProvider;

  /**
   * The Google and Facebook providers share the type Provider<SignInBehavior>, so only the
   * constructor order keeps them apart. Swapping two arguments would silently cross the bindings.
   */
  private final Provider<SignInBehavior> googleBehaviorProvider;

  private final Provider<SignInBehavior> facebookBehaviorProvider;

  public SignInActivity_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<SignInPresenter> presenterProvider,
      Provider<SignInBehavior> googleBehaviorProvider,
      Provider<SignInBehavior> facebookBehaviorProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
    this.googleBehaviorProvider = googleBehaviorProvider;
    this.facebookBehaviorProvider = facebookBehaviorProvider;
  }

  public static MembersInjector<SignInActivity> create(
      Provider<Settings> settingsProvider,
      Provider<SignInPresenter> presenterProvider,
      Provider<SignInBehavior> googleBehaviorProvider,
      Provider<SignInBehavior> facebookBehaviorProvider) {
    return new SignInActivity_MembersInjector(
        settingsProvider, presenterProvider, googleBehaviorProvider, facebookBehaviorProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // The base-class field is set first, then presenter, Google and Facebook. Each provider is
    // called once per injectMembers call.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectGoogleBehavior(instance, googleBehaviorProvider.get());
    injectFacebookBehavior(instance, facebookBehaviorProvider.get());
  }

  /**
   * Static so a caller can inject a single field without building a whole injector.
   */
  public static void injectPresenter(SignInActivity instance, SignInPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGoogleBehavior(
      SignInActivity instance, SignInBehavior googleBehavior) {
    instance.googleBehavior = googleBehavior;
  }

  public static void injectFacebookBehavior(
      SignInActivity instance, SignInBehavior facebookBehavior) {
    instance.facebookBehavior = facebookBehavior;
  }
}
