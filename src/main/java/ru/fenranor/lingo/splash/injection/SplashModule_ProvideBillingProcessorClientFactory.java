/*
 * Supplies the InAppClient that SplashModule provides, so anything built through that module's
 * graph can receive it. get() delegates to the static method, which calls the module on every
 * request and throws a NullPointerException if the module returns null.
 */
package ru.fenranor.lingo.splash.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.in_app.InAppClient;

public final class SplashModule_ProvideBillingProcessorClientFactory implements Factory<InAppClient> {
  /**
   * The module is fixed at construction and reused for every get().
   */
  private final SplashModule module;

  public SplashModule_ProvideBillingProcessorClientFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public InAppClient get() {
    return provideBillingProcessorClient(module);
  }

  public static SplashModule_ProvideBillingProcessorClientFactory create(SplashModule module) {
    return new SplashModule_ProvideBillingProcessorClientFactory(module);
  }

  public static InAppClient provideBillingProcessorClient(SplashModule instance) {
    return Preconditions.checkNotNull(instance.provideBillingProcessorClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
