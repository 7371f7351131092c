/*
 * Supplies a ControllerUserSource from the ControllerUserSourceImpl module, which needs no further
 * dependencies. get() delegates to the static provideControllerUserSource, so callers that already
 * hold a module can get the value without a factory object. A null return from the module raises a
 * NullPointerException with a fixed message.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerUserSourceImpl_ProvideControllerUserSourceFactory
    implements Factory<ControllerUserSource> {
  private final ControllerUserSourceImpl module;

  public ControllerUserSourceImpl_ProvideControllerUserSourceFactory(
      ControllerUserSourceImpl module) {
    this.module = module;
  }

  @Override
  public ControllerUserSource get() {
    return provideControllerUserSource(module);
  }

  public static ControllerUserSourceImpl_ProvideControllerUserSourceFactory create(
      ControllerUserSourceImpl module) {
    return new ControllerUserSourceImpl_ProvideControllerUserSourceFactory(module);
  }

  public static ControllerUserSource provideControllerUserSource(
      ControllerUserSourceImpl instance) {
    return Preconditions.checkNotNull(
        instance.provideControllerUserSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
