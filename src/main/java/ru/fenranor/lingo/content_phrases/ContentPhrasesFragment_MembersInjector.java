/*
 * Fills the four @Inject fields of ContentPhrasesFragment from Dagger providers. The constructor
 * or create() captures one provider per field. injectMembers asks each provider for a value once
 * per call and passes it to a static inject method that assigns the field directly, which is why
 * those fields cannot be private.
 */
package ru.fenranor.lingo.content_phrases;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import ru.fenranor.lingo.common.presenter.TTSPresenter;
import ru.fenranor.lingo.content_phrases.adapter.ContentPhrasesAdapter;

@SuppressWarnings("all")
public final class ContentPhrasesFragment_MembersInjector implements MembersInjector<ContentPhrasesFragment> {
  private final Provider<TTSPresenter> presenterProvider;

  private final Provider<List<String>> punctuationProvider;

  private final Provider<ContentPhrasesAdapter> simpleAdapterProvider;

  /**
   * Has the same type as simpleAdapterProvider, so only the order of the constructor arguments
   * decides which adapter lands in which field; swapping them would swap the adapters.
   */
  private final Provider<ContentPhrasesAdapter> reverseAdapterProvider;

  public ContentPhrasesFragment_MembersInjector(Provider<TTSPresenter> presenterProvider,
      Provider<List<String>> punctuationProvider, Provider<ContentPhrasesAdapter> simpleAdapterProvider,
      Provider<ContentPhrasesAdapter> reverseAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.punctuationProvider = punctuationProvider;
    this.simpleAdapterProvider = simpleAdapterProvider;
    this.reverseAdapterProvider = reverseAdapterProvider;
  }

  public static MembersInjector<ContentPhrasesFragment> create(
      Provider<TTSPresenter> presenterProvider, Provider<List<String>> punctuationProvider,
      Provider<ContentPhrasesAdapter> simpleAdapterProvider,
      Provider<ContentPhrasesAdapter> reverseAdapterProvider) {
    return new ContentPhrasesFragment_MembersInjector(presenterProvider, punctuationProvider, simpleAdapterProvider, reverseAdapterProvider);
  }

  /**
   * Providers are queried in field order on every call, so each injected fragment gets whatever
   * objects the providers return at that moment.
   */
  @Override
  public void injectMembers(ContentPhrasesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPunctuation(instance, punctuationProvider.get());
    injectSimpleAdapter(instance, simpleAdapterProvider.get());
    injectReverseAdapter(instance, reverseAdapterProvider.get());
  }

  public static void injectPresenter(ContentPhrasesFragment instance, TTSPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPunctuation(ContentPhrasesFragment instance, List<String> punctuation) {
    instance.punctuation = punctuation;
  }

  public static void injectSimpleAdapter(ContentPhrasesFragment instance,
      ContentPhrasesAdapter simpleAdapter) {
    instance.simpleAdapter = simpleAdapter;
  }

  public static void injectReverseAdapter(ContentPhrasesFragment instance,
      ContentPhrasesAdapter reverseAdapter) {
    instance.reverseAdapter = reverseAdapter;
  }
}
