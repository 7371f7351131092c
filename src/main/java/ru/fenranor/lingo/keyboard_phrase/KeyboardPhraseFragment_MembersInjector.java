/*
 * Implements Dagger's MembersInjector for KeyboardPhraseFragment by holding one Provider per
 * @Inject field. injectMembers asks every provider for a value and assigns it straight to the
 * matching fragment field. The static inject methods each set a single field and can be called
 * alone; they reach the fragment's package-private fields, which works only because this class
 * shares the fragment's package.
 */
package ru.fenranor.lingo.keyboard_phrase;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.keyboard_phrase.adapter.HintAdapter;
import ru.fenranor.lingo.keyboard_phrase.adapter.ListAnswerAdapter;
import ru.fenranor.lingo.keyboard_phrase.adapter.ListWithButtonsAdapter;

public final class KeyboardPhraseFragment_MembersInjector
    implements MembersInjector<KeyboardPhraseFragment> {
  private final Provider<ListAnswerAdapter> answerAdapterProvider;

  private final Provider<ListWithButtonsAdapter> adapterProvider;

  /**
   * Two providers share the HintAdapter type and are kept apart only by which field they fill,
   * hintAdapter or heightAdapter.
   */
  private final Provider<HintAdapter> hintAdapterProvider;

  private final Provider<HintAdapter> heightAdapterProvider;

  private final Provider<Handler> helpHandlerProvider;

  private final Provider<KeyboardPhrasePresenter> presenterProvider;

  /**
   * Providers are stored, not called, so no value is created until injectMembers runs.
   */
  public KeyboardPhraseFragment_MembersInjector(
      Provider<ListAnswerAdapter> answerAdapterProvider,
      Provider<ListWithButtonsAdapter> adapterProvider,
      Provider<HintAdapter> hintAdapterProvider,
      Provider<HintAdapter> heightAdapterProvider,
      Provider<Handler> helpHandlerProvider,
      Provider<KeyboardPhrasePresenter> presenterProvider) {
    this.answerAdapterProvider = answerAdapterProvider;
    this.adapterProvider = adapterProvider;
    this.hintAdapterProvider = hintAdapterProvider;
    this.heightAdapterProvider = heightAdapterProvider;
    this.helpHandlerProvider = helpHandlerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns a new injector on every call, unlike the presenter factory's single shared instance.
   */
  public static MembersInjector<KeyboardPhraseFragment> create(
      Provider<ListAnswerAdapter> answerAdapterProvider,
      Provider<ListWithButtonsAdapter> adapterProvider,
      Provider<HintAdapter> hintAdapterProvider,
      Provider<HintAdapter> heightAdapterProvider,
      Provider<Handler> helpHandlerProvider,
      Provider<KeyboardPhrasePresenter> presenterProvider) {
    return new KeyboardPhraseFragment_MembersInjector(
        answerAdapterProvider,
        adapterProvider,
        hintAdapterProvider,
        heightAdapterProvider,
        helpHandlerProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(KeyboardPhraseFragment instance) {
    // Each provider's get() runs once per injection, in this order, with the presenter set last.
    injectAnswerAdapter(instance, answerAdapterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectHintAdapter(instance, hintAdapterProvider.get());
    injectHeightAdapter(instance, heightAdapterProvider.get());
    injectHelpHandler(instance, helpHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAnswerAdapter(
      KeyboardPhraseFragment instance, ListAnswerAdapter answerAdapter) {
    instance.answerAdapter = answerAdapter;
  }

  public static void injectAdapter(
      KeyboardPhraseFragment instance, ListWithButtonsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectHintAdapter(
      KeyboardPhraseFragment instance, HintAdapter hintAdapter) {
    instance.hintAdapter = hintAdapter;
  }

  /**
   * Receives the value of the second HintAdapter provider; swapping the two providers would swap
   * what the hint and height rows draw.
   */
  public static void injectHeightAdapter(
      KeyboardPhraseFragment instance, HintAdapter heightAdapter) {
    instance.heightAdapter = heightAdapter;
  }

  public static void injectHelpHandler(KeyboardPhraseFragment instance, Handler helpHandler) {
    instance.helpHandler = helpHandler;
  }

  public static void injectPresenter(
      KeyboardPhraseFragment instance, KeyboardPhrasePresenter presenter) {
    instance.presenter = presenter;
  }
}
