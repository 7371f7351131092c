/*
 * Binds ApplyDBSource by asking an ApplyDBSourceImpl module object for it. The module method takes
 * no arguments, so get() simply forwards to the static provideApplyDBSource, which repeats the
 * call on every request and throws if the result is null.
 */
package ru.fenranor.lingo.splash.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyDBSourceImpl_ProvideApplyDBSourceFactory implements Factory<ApplyDBSource> {
  private final ApplyDBSourceImpl module;

  public ApplyDBSourceImpl_ProvideApplyDBSourceFactory(ApplyDBSourceImpl module) {
    this.module = module;
  }

  @Override
  public ApplyDBSource get() {
    return provideApplyDBSource(module);
  }

  public static ApplyDBSourceImpl_ProvideApplyDBSourceFactory create(ApplyDBSourceImpl module) {
    return new ApplyDBSourceImpl_ProvideApplyDBSourceFactory(module);
  }

  public static ApplyDBSource provideApplyDBSource(ApplyDBSourceImpl instance) {
    return Preconditions.checkNotNull(instance.provideApplyDBSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
