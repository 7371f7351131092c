/*
 * Yields an InitDBSource by handing a Context to the module's provideInitDBSource. get() fetches
 * the Context from its provider on each call, and the static method throws a NullPointerException
 * if the module returns null.
 */
package ru.fenranor.lingo.splash.source;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitDBSourceImpl_ProvideInitDBSourceFactory implements Factory<InitDBSource> {
  private final InitDBSourceImpl module;

  private final Provider<Context> contextProvider;

  public InitDBSourceImpl_ProvideInitDBSourceFactory(
      InitDBSourceImpl module, Provider<Context> contextProvider) {
    this.module = module;
    // Only the provider is stored, so no Context is resolved until get() runs.
    this.contextProvider = contextProvider;
  }

  @Override
  public InitDBSource get() {
    return provideInitDBSource(module, contextProvider.get());
  }

  public static InitDBSourceImpl_ProvideInitDBSourceFactory create(
      InitDBSourceImpl module, Provider<Context> contextProvider) {
    return new InitDBSourceImpl_ProvideInitDBSourceFactory(module, contextProvider);
  }

  public static InitDBSource provideInitDBSource(InitDBSourceImpl instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideInitDBSource(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
