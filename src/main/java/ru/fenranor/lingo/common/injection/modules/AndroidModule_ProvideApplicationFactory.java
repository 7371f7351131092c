/*
 * Exposes AndroidModule's android.app.Application to Dagger: each get() calls provideApplication
 * on the held module, and the static proxy throws NullPointerException rather than let a null
 * value leave the factory.
 */
package ru.fenranor.lingo.common.injection.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideApplicationFactory implements Factory<Application> {
  private final AndroidModule module;

  public AndroidModule_ProvideApplicationFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static AndroidModule_ProvideApplicationFactory create(AndroidModule module) {
    return new AndroidModule_ProvideApplicationFactory(module);
  }

  /**
   * Proxies {@link AndroidModule#provideApplication()}.
   */
  public static Application provideApplication(AndroidModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
