/*
 * Dagger members injector for GameVersusFragment, holding one Provider for each of the fragment's
 * nine @Inject fields. injectMembers takes a value from each provider and hands it to a static
 * setter that writes the fragment's package-private field directly, which is why this class sits
 * in the fragment's package. Whatever a provider returns is assigned as is; whether a value is
 * shared or new depends on the component's bindings.
 */
package ru.fenranor.lingo.game_versus;

import android.view.animation.AccelerateInterpolator;

import com.nineoldandroids.animation.Animator;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.common.view.behaviors.ProfileBehavior;
import ru.fenranor.lingo.game_versus.anim.PulseAnimator;
import ru.fenranor.lingo.game_versus.anim.SlideBottomDownAnimator;
import ru.fenranor.lingo.game_versus.anim.SlideBottomUpAnimator;
import ru.fenranor.lingo.game_versus.anim.SlideTopDownAnimator;
import ru.fenranor.lingo.game_versus.anim.SlideTopUpAnimator;

public final class GameVersusFragment_MembersInjector implements MembersInjector<GameVersusFragment> {
  private final Provider<ProfileBehavior> profileBehaviorProvider;

  private final Provider<SlideTopUpAnimator> topUpAnimatorProvider;

  private final Provider<SlideTopDownAnimator> topDownAnimatorProvider;

  private final Provider<SlideBottomUpAnimator> bottomUpAnimatorProvider;

  private final Provider<SlideBottomDownAnimator> bottomDowAnimatorProvider;

  /**
   * The hide and show listener providers have the same type, so only their parameter positions
   * decide which one feeds hideListener and which feeds showListener; swapping them would still
   * compile.
   */
  private final Provider<Animator.AnimatorListener> hideListenerProvider;

  private final Provider<Animator.AnimatorListener> showListenerProvider;

  private final Provider<PulseAnimator> pulseAnimatorProvider;

  private final Provider<AccelerateInterpolator> interpolatorProvider;

  /**
   * The parameter order must match create() and the order the component uses when it builds this
   * injector.
   */
  public GameVersusFragment_MembersInjector(Provider<ProfileBehavior> profileBehaviorProvider,
      Provider<SlideTopUpAnimator> topUpAnimatorProvider,
      Provider<SlideTopDownAnimator> topDownAnimatorProvider,
      Provider<SlideBottomUpAnimator> bottomUpAnimatorProvider,
      Provider<SlideBottomDownAnimator> bottomDowAnimatorProvider,
      Provider<Animator.AnimatorListener> hideListenerProvider,
      Provider<Animator.AnimatorListener> showListenerProvider,
      Provider<PulseAnimator> pulseAnimatorProvider,
      Provider<AccelerateInterpolator> interpolatorProvider) {
    this.profileBehaviorProvider = profileBehaviorProvider;
    this.topUpAnimatorProvider = topUpAnimatorProvider;
    this.topDownAnimatorProvider = topDownAnimatorProvider;
    this.bottomUpAnimatorProvider = bottomUpAnimatorProvider;
    this.bottomDowAnimatorProvider = bottomDowAnimatorProvider;
    this.hideListenerProvider = hideListenerProvider;
    this.showListenerProvider = showListenerProvider;
    this.pulseAnimatorProvider = pulseAnimatorProvider;
    this.interpolatorProvider = interpolatorProvider;
  }

  /**
   * Static entry point the component uses, mirroring the constructor's nine-provider argument
   * order.
   */
  public static MembersInjector<GameVersusFragment> create(
      Provider<ProfileBehavior> profileBehaviorProvider,
      Provider<SlideTopUpAnimator> topUpAnimatorProvider,
      Provider<SlideTopDownAnimator> topDownAnimatorProvider,
      Provider<SlideBottomUpAnimator> bottomUpAnimatorProvider,
      Provider<SlideBottomDownAnimator> bottomDowAnimatorProvider,
      Provider<Animator.AnimatorListener> hideListenerProvider,
      Provider<Animator.AnimatorListener> showListenerProvider,
      Provider<PulseAnimator> pulseAnimatorProvider,
      Provider<AccelerateInterpolator> interpolatorProvider) {
    return new GameVersusFragment_MembersInjector(profileBehaviorProvider, topUpAnimatorProvider, topDownAnimatorProvider, bottomUpAnimatorProvider, bottomDowAnimatorProvider, hideListenerProvider, showListenerProvider, pulseAnimatorProvider, interpolatorProvider);
  }

  /**
   * Calls get() once per field on every injection, in a fixed order: profile binder, the four
   * slide animators, the two listeners, the pulse, and then the interpolator. A null instance
   * throws at the first assignment.
   */
  @Override
  public void injectMembers(GameVersusFragment instance) {
    injectProfileBehavior(instance, profileBehaviorProvider.get());
    injectTopUpAnimator(instance, topUpAnimatorProvider.get());
    injectTopDownAnimator(instance, topDownAnimatorProvider.get());
    injectBottomUpAnimator(instance, bottomUpAnimatorProvider.get());
    injectBottomDowAnimator(instance, bottomDowAnimatorProvider.get());
    injectHideListener(instance, hideListenerProvider.get());
    injectShowListener(instance, showListenerProvider.get());
    injectPulseAnimator(instance, pulseAnimatorProvider.get());
    injectInterpolator(instance, interpolatorProvider.get());
  }

  /**
   * These static setters let a component write a single field directly, without first building an
   * injector instance.
   */
  public static void injectProfileBehavior(GameVersusFragment instance,
      ProfileBehavior profileBehavior) {
    instance.profileBehavior = profileBehavior;
  }

  public static void injectTopUpAnimator(GameVersusFragment instance,
      SlideTopUpAnimator topUpAnimator) {
    instance.topUpAnimator = topUpAnimator;
  }

  public static void injectTopDownAnimator(GameVersusFragment instance,
      SlideTopDownAnimator topDownAnimator) {
    instance.topDownAnimator = topDownAnimator;
  }

  public static void injectBottomUpAnimator(GameVersusFragment instance,
      SlideBottomUpAnimator bottomUpAnimator) {
    instance.bottomUpAnimator = bottomUpAnimator;
  }

  public static void injectBottomDowAnimator(GameVersusFragment instance,
      SlideBottomDownAnimator bottomDowAnimator) {
    instance.bottomDowAnimator = bottomDowAnimator;
  }

  public static void injectHideListener(GameVersusFragment instance,
      Animator.AnimatorListener hideListener) {
    instance.hideListener = hideListener;
  }

  public static void injectShowListener(GameVersusFragment instance,
      Animator.AnimatorListener showListener) {
    instance.showListener = showListener;
  }

  public static void injectPulseAnimator(GameVersusFragment instance,
      PulseAnimator pulseAnimator) {
    instance.pulseAnimator = pulseAnimator;
  }

  public static void injectInterpolator(GameVersusFragment instance,
      AccelerateInterpolator interpolator) {
    instance.interpolator = interpolator;
  }
}
