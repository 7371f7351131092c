/*
 * Supplies the Interceptor that RestServicesModule.provideVersionHeaderInterceptor builds. It
 * needs no other dependencies, so get() simply forwards to the module held since construction.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class RestServicesModule_ProvideVersionHeaderInterceptorFactory implements Factory<Interceptor> {
  private final RestServicesModule module;

  public RestServicesModule_ProvideVersionHeaderInterceptorFactory(RestServicesModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideVersionHeaderInterceptor(module);
  }

  public static RestServicesModule_ProvideVersionHeaderInterceptorFactory create(
      RestServicesModule module) {
    return new RestServicesModule_ProvideVersionHeaderInterceptorFactory(module);
  }

  public static Interceptor provideVersionHeaderInterceptor(RestServicesModule instance) {
    // A null interceptor from the module is rejected with NullPointerException, so consumers of
    // this binding never see null.
    return Preconditions.checkNotNull(instance.provideVersionHeaderInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
