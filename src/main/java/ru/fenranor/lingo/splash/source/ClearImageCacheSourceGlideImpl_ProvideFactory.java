/*
 * Builds a ClearImageCacheSource from both an Application and a Context through the
 * ClearImageCacheSourceGlideImpl module. The constructor and create only store their arguments,
 * and no work happens until get(). get() resolves the application provider first and then the
 * context provider, and passes both to the static provide, which rejects a null result.
 */
package ru.fenranor.lingo.splash.source;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClearImageCacheSourceGlideImpl_ProvideFactory
    implements Factory<ClearImageCacheSource> {
  private final ClearImageCacheSourceGlideImpl module;

  private final Provider<Application> applicationProvider;

  private final Provider<Context> contextProvider;

  public ClearImageCacheSourceGlideImpl_ProvideFactory(
      ClearImageCacheSourceGlideImpl module,
      Provider<Application> applicationProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClearImageCacheSource get() {
    // The argument order matches the module method, application then context, and both are fetched
    // again on every call.
    return provide(module, applicationProvider.get(), contextProvider.get());
  }

  public static ClearImageCacheSourceGlideImpl_ProvideFactory create(
      ClearImageCacheSourceGlideImpl module,
      Provider<Application> applicationProvider,
      Provider<Context> contextProvider) {
    return new ClearImageCacheSourceGlideImpl_ProvideFactory(
        module, applicationProvider, contextProvider);
  }

  public static ClearImageCacheSource provide(
      ClearImageCacheSourceGlideImpl instance, Application application, Context context) {
    // A null from the module becomes a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        instance.provide(application, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
