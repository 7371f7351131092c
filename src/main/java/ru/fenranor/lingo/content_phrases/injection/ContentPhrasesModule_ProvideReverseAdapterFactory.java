/*
 * Builds the reverse-mode ContentPhrasesAdapter by asking ContentPhrasesModule for it, passing the
 * punctuation list taken from the injected provider. get resolves the punctuation first and then
 * calls the static provideReverseAdapter, which rejects a null adapter.
 */
package ru.fenranor.lingo.content_phrases.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.fenranor.lingo.content_phrases.adapter.ContentPhrasesAdapter;

public final class ContentPhrasesModule_ProvideReverseAdapterFactory implements Factory<ContentPhrasesAdapter> {
  private final ContentPhrasesModule module;

  private final Provider<List<String>> punctuationProvider;

  public ContentPhrasesModule_ProvideReverseAdapterFactory(ContentPhrasesModule module,
      Provider<List<String>> punctuationProvider) {
    this.module = module;
    this.punctuationProvider = punctuationProvider;
  }

  @Override
  public ContentPhrasesAdapter get() {
    // The punctuation provider is queried on every get, so the caching of that provider decides
    // whether successive adapters share one list.
    return provideReverseAdapter(module, punctuationProvider.get());
  }

  public static ContentPhrasesModule_ProvideReverseAdapterFactory create(ContentPhrasesModule module,
      Provider<List<String>> punctuationProvider) {
    return new ContentPhrasesModule_ProvideReverseAdapterFactory(module, punctuationProvider);
  }

  public static ContentPhrasesAdapter provideReverseAdapter(ContentPhrasesModule module,
      List<String> punctuation) {
    return Preconditions.checkNotNull(module.provideReverseAdapter(punctuation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
