/*
 * Wires an OnBoardingActivity. The Builder collects an OnBoardingModule and an AppComponent,
 * build() checks that both are set, and the constructor stores the AppComponent and wraps the
 * module's Google and Facebook sign-in factories in DoubleCheck providers. inject then takes the
 * settings from the AppComponent and the two behaviors from those providers. Because the providers
 * are created once per component, every activity injected by the same component receives the same
 * two behavior objects.
 */
package ru.fenranor.lingo.on_boarding_holder.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.on_boarding_holder.OnBoardingActivity;
import ru.fenranor.lingo.on_boarding_holder.OnBoardingActivity_MembersInjector;
import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior;

public final class DaggerOnBoardingComponent implements OnBoardingComponent {
  private Provider<SignInBehavior> provideGoogleSignInBehaviorProvider;

  private Provider<SignInBehavior> provideFacebookSignInBehaviorProvider;

  private final AppComponent appComponent;

  private DaggerOnBoardingComponent(
      OnBoardingModule onBoardingModuleParam, AppComponent appComponent) {
    this.appComponent = appComponent;

    initialize(onBoardingModuleParam, appComponent);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck keeps the first value each factory returns, so the module's provide methods run at
   * most once per component even when several activities are injected.
   */
  private void initialize(OnBoardingModule onBoardingModuleParam,
      final AppComponent appComponent) {
    this.provideGoogleSignInBehaviorProvider =
        DoubleCheck.provider(
            OnBoardingModule_ProvideGoogleSignInBehaviorFactory.create(onBoardingModuleParam));
    this.provideFacebookSignInBehaviorProvider =
        DoubleCheck.provider(
            OnBoardingModule_ProvideFacebookSignInBehaviorFactory.create(
                onBoardingModuleParam));
  }



  @Override
  public void inject(OnBoardingActivity activity) {
    injectOnBoardingActivity(activity);
  }

  private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
    // Settings are not cached: appComponent.getSettings() is called on each injection, and a null
    // result throws a NullPointerException.
    BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNull(appComponent.getSettings(), "Cannot return null from a non-@Nullable component method"));
    OnBoardingActivity_MembersInjector.injectGoogleBehavior(instance, provideGoogleSignInBehaviorProvider.get());
    OnBoardingActivity_MembersInjector.injectFacebookBehavior(instance, provideFacebookSignInBehaviorProvider.get());
    return instance;
  }

  public static final class Builder {
    private OnBoardingModule onBoardingModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder onBoardingModule(OnBoardingModule onBoardingModule) {
      this.onBoardingModule = Preconditions.checkNotNull(onBoardingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with an IllegalStateException naming the missing class if either setter was not
     * called; the setters themselves reject null arguments.
     */
    public OnBoardingComponent build() {
      Preconditions.checkBuilderRequirement(onBoardingModule, OnBoardingModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOnBoardingComponent(onBoardingModule, appComponent);
    }
  }
}
