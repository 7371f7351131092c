/*
 * Builds a SettingsUseCase for Dagger from five dependencies: the database-user use case, the
 * reminder preferences, the UI and dictionary language preferences, and the language titles
 * source. The factory keeps only providers. Each get() pulls one value from every provider and
 * hands them to newInstance, which calls the constructor. No SettingsUseCase is cached, so the
 * caller's scoping decides whether instances are shared.
 */
package ru.fenranor.lingo.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.remind.source.PreferencesRemindSource;
import ru.fenranor.lingo.select_language.source.LanguageTitlesSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;

public final class SettingsUseCase_Factory implements Factory<SettingsUseCase> {
  /**
   * Providers are kept instead of values, so each dependency is resolved only when get() runs and
   * follows that provider's own scope.
   */
  private final Provider<GetDBUserUseCase> dbUserUseCaseProvider;

  private final Provider<PreferencesRemindSource> preferencesRemindSourceProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private final Provider<LanguageTitlesSource> languageTitlesSourceProvider;

  public SettingsUseCase_Factory(Provider<GetDBUserUseCase> dbUserUseCaseProvider,
      Provider<PreferencesRemindSource> preferencesRemindSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<LanguageTitlesSource> languageTitlesSourceProvider) {
    this.dbUserUseCaseProvider = dbUserUseCaseProvider;
    this.preferencesRemindSourceProvider = preferencesRemindSourceProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.languageTitlesSourceProvider = languageTitlesSourceProvider;
  }

  @Override
  public SettingsUseCase get() {
    // Every call draws fresh values from all five providers. With unscoped providers, two get()
    // calls yield use cases that do not share dependency objects.
    return newInstance(dbUserUseCaseProvider.get(), preferencesRemindSourceProvider.get(), preferencesUILanguageSourceProvider.get(), preferencesDictionaryLanguageSourceProvider.get(), languageTitlesSourceProvider.get());
  }

  /**
   * Only wraps the five providers. Nothing is resolved until get() is called.
   */
  public static SettingsUseCase_Factory create(Provider<GetDBUserUseCase> dbUserUseCaseProvider,
      Provider<PreferencesRemindSource> preferencesRemindSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<LanguageTitlesSource> languageTitlesSourceProvider) {
    return new SettingsUseCase_Factory(dbUserUseCaseProvider, preferencesRemindSourceProvider, preferencesUILanguageSourceProvider, preferencesDictionaryLanguageSourceProvider, languageTitlesSourceProvider);
  }

  public static SettingsUseCase newInstance(GetDBUserUseCase dbUserUseCase,
      PreferencesRemindSource preferencesRemindSource,
      PreferencesUILanguageSource preferencesUILanguageSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      LanguageTitlesSource languageTitlesSource) {
    // The argument order must match the SettingsUseCase constructor. All five parameter types
    // differ, so a mismatched order fails to compile instead of miswiring the dependencies.
    return new SettingsUseCase(dbUserUseCase, preferencesRemindSource, preferencesUILanguageSource, preferencesDictionaryLanguageSource, languageTitlesSource);
  }
}
