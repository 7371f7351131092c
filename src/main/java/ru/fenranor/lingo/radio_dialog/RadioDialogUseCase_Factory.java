/*
 * Creates a RadioDialogUseCase as a Dagger Factory from three providers: a remote radio-list
 * source, the dictionary-language preferences source and the UI-language preferences source.
 * create stores the providers. Each get asks each provider for an instance and passes them to a
 * new use case in that order. newInstance does the same with instances the caller already holds.
 */
package ru.fenranor.lingo.radio_dialog;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.radio_dialog.source.RadioListRemoteSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;

public final class RadioDialogUseCase_Factory implements Factory<RadioDialogUseCase> {
  /**
   * The three providers are stored as given and read only inside get, so their values are resolved
   * each time a use case is built rather than when the factory is created.
   */
  private final Provider<RadioListRemoteSource> radioListRemoteSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource>
      preferencesDictionaryLanguageSourceProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  public RadioDialogUseCase_Factory(
      Provider<RadioListRemoteSource> radioListRemoteSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider) {
    this.radioListRemoteSourceProvider = radioListRemoteSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
  }

  @Override
  public RadioDialogUseCase get() {
    // The arguments must stay in the same order as the RadioDialogUseCase constructor's
    // parameters: remote source, then dictionary-language source, then UI-language source.
    return new RadioDialogUseCase(
        radioListRemoteSourceProvider.get(),
        preferencesDictionaryLanguageSourceProvider.get(),
        preferencesUILanguageSourceProvider.get());
  }

  public static RadioDialogUseCase_Factory create(
      Provider<RadioListRemoteSource> radioListRemoteSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider) {
    return new RadioDialogUseCase_Factory(
        radioListRemoteSourceProvider,
        preferencesDictionaryLanguageSourceProvider,
        preferencesUILanguageSourceProvider);
  }

  /**
   * Skips the providers entirely, so tests or other code can build a use case directly from
   * concrete sources.
   */
  public static RadioDialogUseCase newInstance(
      RadioListRemoteSource radioListRemoteSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      PreferencesUILanguageSource preferencesUILanguageSource) {
    return new RadioDialogUseCase(
        radioListRemoteSource,
        preferencesDictionaryLanguageSource,
        preferencesUILanguageSource);
  }
}
