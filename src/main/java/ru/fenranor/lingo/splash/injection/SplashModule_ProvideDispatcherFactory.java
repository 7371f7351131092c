/*
 * Hands out the FirebaseJobDispatcher built by SplashModule, which is the same type as the splash
 * activity's injected dispatcher field. Each get() goes through the static provideDispatcher,
 * which calls the module again and rejects a null return.
 */
package ru.fenranor.lingo.splash.injection;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideDispatcherFactory implements Factory<FirebaseJobDispatcher> {
  private final SplashModule module;

  public SplashModule_ProvideDispatcherFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public FirebaseJobDispatcher get() {
    return provideDispatcher(module);
  }

  public static SplashModule_ProvideDispatcherFactory create(SplashModule module) {
    return new SplashModule_ProvideDispatcherFactory(module);
  }

  public static FirebaseJobDispatcher provideDispatcher(SplashModule instance) {
    return Preconditions.checkNotNull(instance.provideDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
