/*
 * Supplies a Gson by calling RestServicesModule.provideGson on each get(), and rejects null with a
 * NullPointerException. The Retrofit factory in this package takes a Gson provider as one of its
 * inputs.
 */
package ru.fenranor.lingo.common.injection.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestServicesModule_ProvideGsonFactory implements Factory<Gson> {
  private final RestServicesModule module;

  public RestServicesModule_ProvideGsonFactory(RestServicesModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static RestServicesModule_ProvideGsonFactory create(RestServicesModule module) {
    return new RestServicesModule_ProvideGsonFactory(module);
  }

  /**
   * Proxies {@link RestServicesModule#provideGson()}.
   */
  public static Gson provideGson(RestServicesModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
