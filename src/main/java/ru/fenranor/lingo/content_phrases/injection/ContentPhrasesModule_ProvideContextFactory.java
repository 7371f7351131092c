/*
 * Supplies the Context from ContentPhrasesModule to the injection graph. A null result from the
 * module becomes a NullPointerException with an explanatory message instead of being passed on.
 */
package ru.fenranor.lingo.content_phrases.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentPhrasesModule_ProvideContextFactory implements Factory<Context> {
  private final ContentPhrasesModule module;

  public ContentPhrasesModule_ProvideContextFactory(ContentPhrasesModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  /**
   * create and the constructor only store the module; provideContext is asked again on every get.
   */
  public static ContentPhrasesModule_ProvideContextFactory create(ContentPhrasesModule module) {
    return new ContentPhrasesModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ContentPhrasesModule module) {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
