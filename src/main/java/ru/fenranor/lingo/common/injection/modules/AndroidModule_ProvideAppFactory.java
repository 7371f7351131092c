/*
 * Hands Dagger the LingoApp held by AndroidModule: each get() calls provideApp and throws
 * NullPointerException with a fixed message if it returns null, and create and the static proxy
 * follow the same path.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.LingoApp;

public final class AndroidModule_ProvideAppFactory implements Factory<LingoApp> {
  private final AndroidModule module;

  public AndroidModule_ProvideAppFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public LingoApp get() {
    return provideApp(module);
  }

  public static AndroidModule_ProvideAppFactory create(AndroidModule module) {
    return new AndroidModule_ProvideAppFactory(module);
  }

  /**
   * Proxies {@link AndroidModule#provideApp()}.
   */
  public static LingoApp provideApp(AndroidModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
