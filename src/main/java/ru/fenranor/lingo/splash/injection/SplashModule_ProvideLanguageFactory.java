/*
 * Makes the String from SplashModule.provideLanguage injectable. get() forwards to the static
 * provideLanguage, which calls the module on each request and throws a NullPointerException if it
 * returns null.
 */
package ru.fenranor.lingo.splash.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideLanguageFactory implements Factory<String> {
  private final SplashModule module;

  public SplashModule_ProvideLanguageFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideLanguage(module);
  }

  public static SplashModule_ProvideLanguageFactory create(SplashModule module) {
    return new SplashModule_ProvideLanguageFactory(module);
  }

  public static String provideLanguage(SplashModule instance) {
    return Preconditions.checkNotNull(instance.provideLanguage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
