/*
 * Fills the injectable fields of an OnBoardingActivity from three providers. injectMembers first
 * sets the settings through the base activity's injector, then sets the Google and the Facebook
 * sign-in behaviors. The static inject methods let other code set single fields directly, as
 * DaggerOnBoardingComponent does.
 */
package ru.fenranor.lingo.on_boarding_holder;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;

public final class OnBoardingActivity_MembersInjector
    implements MembersInjector<OnBoardingActivity> {
  private final Provider<Settings> settingsProvider;

  /**
   * Both sign-in providers have the same SignInBehavior type and differ only by constructor
   * position and target field, so swapping the arguments would silently swap the behaviors.
   */
  private final Provider<SignInBehavior> googleBehaviorProvider;

  private final Provider<SignInBehavior> facebookBehaviorProvider;

  public OnBoardingActivity_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<SignInBehavior> googleBehaviorProvider,
      Provider<SignInBehavior> facebookBehaviorProvider) {
    this.settingsProvider = settingsProvider;
    this.googleBehaviorProvider = googleBehaviorProvider;
    this.facebookBehaviorProvider = facebookBehaviorProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(
      Provider<Settings> settingsProvider,
      Provider<SignInBehavior> googleBehaviorProvider,
      Provider<SignInBehavior> facebookBehaviorProvider) {
    return new OnBoardingActivity_MembersInjector(settingsProvider, googleBehaviorProvider, facebookBehaviorProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    // The settings field belongs to the base activity; each provider's get() is called once per
    // injection.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectGoogleBehavior(instance, googleBehaviorProvider.get());
    injectFacebookBehavior(instance, facebookBehaviorProvider.get());
  }

  public static void injectGoogleBehavior(OnBoardingActivity instance,
      SignInBehavior googleBehavior) {
    instance.googleBehavior = googleBehavior;
  }

  public static void injectFacebookBehavior(OnBoardingActivity instance,
      SignInBehavior facebookBehavior) {
    instance.facebookBehavior = facebookBehavior;
  }
}
