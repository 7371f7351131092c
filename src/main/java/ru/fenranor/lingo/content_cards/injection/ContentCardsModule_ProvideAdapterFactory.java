/*
 * Dagger factory that yields the content-cards adapter by calling the module's provideAdapter on
 * each request, with no caching of its own. Both get and the static provideAdapter take that path.
 * A null from the module raises a NullPointerException with the fixed message instead of being
 * injected.
 */
package ru.fenranor.lingo.content_cards.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.content_cards.adapter.ContentCardsAdapter;

public final class ContentCardsModule_ProvideAdapterFactory implements Factory<ContentCardsAdapter> {
  private final ContentCardsModule module;

  public ContentCardsModule_ProvideAdapterFactory(ContentCardsModule module) {
    this.module = module;
  }

  @Override
  public ContentCardsAdapter get() {
    return provideAdapter(module);
  }

  public static ContentCardsModule_ProvideAdapterFactory create(ContentCardsModule module) {
    return new ContentCardsModule_ProvideAdapterFactory(module);
  }

  public static ContentCardsAdapter provideAdapter(ContentCardsModule instance) {
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
