/*
 * Exposes the Context provided by SplashModule to the graph. Each get() asks the module again
 * through the static provideContext, which turns a null result into a NullPointerException with a
 * fixed message.
 */
package ru.fenranor.lingo.splash.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideContextFactory implements Factory<Context> {
  private final SplashModule module;

  public SplashModule_ProvideContextFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static SplashModule_ProvideContextFactory create(SplashModule module) {
    return new SplashModule_ProvideContextFactory(module);
  }

  public static Context provideContext(SplashModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
