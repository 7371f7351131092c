/*
 * Fills the three @Inject fields of ContentWordsFragment: the presenter and the two adapters.
 * injectMembers resolves each provider on every call and assigns the results in the order
 * presenter, simple adapter, reverse adapter. The static inject methods let a caller set a single
 * field from an object it has already resolved.
 */
package ru.fenranor.lingo.content_words;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.common.presenter.TTSPresenter;
import ru.fenranor.lingo.content_words.adapter.ContentWordsAdapter;

public final class ContentWordsFragment_MembersInjector
    implements MembersInjector<ContentWordsFragment> {
  private final Provider<TTSPresenter> presenterProvider;

  /**
   * Both adapter providers have the same type, so only the constructor argument order decides
   * which one fills simpleAdapter and which fills reverseAdapter. Swapping them would compile and
   * silently swap the adapters used for the forward and reverse exercises.
   */
  private final Provider<ContentWordsAdapter> simpleAdapterProvider;

  private final Provider<ContentWordsAdapter> reverseAdapterProvider;

  public ContentWordsFragment_MembersInjector(
      Provider<TTSPresenter> presenterProvider,
      Provider<ContentWordsAdapter> simpleAdapterProvider,
      Provider<ContentWordsAdapter> reverseAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.simpleAdapterProvider = simpleAdapterProvider;
    this.reverseAdapterProvider = reverseAdapterProvider;
  }

  public static MembersInjector<ContentWordsFragment> create(
      Provider<TTSPresenter> presenterProvider,
      Provider<ContentWordsAdapter> simpleAdapterProvider,
      Provider<ContentWordsAdapter> reverseAdapterProvider) {
    return new ContentWordsFragment_MembersInjector(
        presenterProvider, simpleAdapterProvider, reverseAdapterProvider);
  }

  @Override
  public void injectMembers(ContentWordsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectSimpleAdapter(instance, simpleAdapterProvider.get());
    injectReverseAdapter(instance, reverseAdapterProvider.get());
  }

  public static void injectPresenter(ContentWordsFragment instance, TTSPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSimpleAdapter(
      ContentWordsFragment instance, ContentWordsAdapter simpleAdapter) {
    instance.simpleAdapter = simpleAdapter;
  }

  public static void injectReverseAdapter(
      ContentWordsFragment instance, ContentWordsAdapter reverseAdapter) {
    instance.reverseAdapter = reverseAdapter;
  }
}
