/*
 * Provides the punctuation list from ContentPhrasesModule. Each get calls the module again and
 * rejects a null list with a NullPointerException.
 */
package ru.fenranor.lingo.content_phrases.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ContentPhrasesModule_ProvidePunctuationFactory implements Factory<List<String>> {
  private final ContentPhrasesModule module;

  public ContentPhrasesModule_ProvidePunctuationFactory(ContentPhrasesModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    // Nothing is cached here; DaggerContentPhrasesComponent wraps this factory in DoubleCheck, so
    // the module is asked only once per component.
    return providePunctuation(module);
  }

  public static ContentPhrasesModule_ProvidePunctuationFactory create(ContentPhrasesModule module) {
    return new ContentPhrasesModule_ProvidePunctuationFactory(module);
  }

  public static List<String> providePunctuation(ContentPhrasesModule module) {
    return Preconditions.checkNotNull(module.providePunctuation(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
