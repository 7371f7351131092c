/*
 * Dagger factory that supplies a Context by asking ContentCardsModule.provideContext each time,
 * with no caching of its own. A null result becomes a NullPointerException carrying the fixed
 * message, so TTSPlayer never receives a null context.
 */
package ru.fenranor.lingo.content_cards.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentCardsModule_ProvideContextFactory implements Factory<Context> {
  private final ContentCardsModule module;

  public ContentCardsModule_ProvideContextFactory(ContentCardsModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContentCardsModule_ProvideContextFactory create(ContentCardsModule module) {
    return new ContentCardsModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ContentCardsModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
