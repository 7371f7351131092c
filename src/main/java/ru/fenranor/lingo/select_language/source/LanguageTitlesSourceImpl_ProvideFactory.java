/*
 * Supplies a LanguageTitlesSource to Dagger. Each get() takes a Context from the injected provider
 * and passes it to the module's provide(context), and a null result is rejected rather than
 * returned.
 */
package ru.fenranor.lingo.select_language.source;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageTitlesSourceImpl_ProvideFactory implements Factory<LanguageTitlesSource> {
  private final LanguageTitlesSourceImpl module;

  private final Provider<Context> contextProvider;

  public LanguageTitlesSourceImpl_ProvideFactory(LanguageTitlesSourceImpl module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageTitlesSource get() {
    // The Context is fetched from contextProvider on every get(), so that provider's own scope
    // decides which Context instance the module receives.
    return provide(module, contextProvider.get());
  }

  public static LanguageTitlesSourceImpl_ProvideFactory create(LanguageTitlesSourceImpl module,
      Provider<Context> contextProvider) {
    return new LanguageTitlesSourceImpl_ProvideFactory(module, contextProvider);
  }

  public static LanguageTitlesSource provide(LanguageTitlesSourceImpl instance, Context context) {
    // Throws a NullPointerException with this message when provide(context) returns null.
    return Preconditions.checkNotNull(instance.provide(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
