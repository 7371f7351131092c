/*
 * Builds SelectLanguageUseCase from seven sources: the language database, the interface and
 * dictionary language preferences, the language titles source, the game user source, the user
 * database and the user controller. The factory only holds one provider per source and passes
 * their values to the constructor in its parameter order. Which of them are shared depends on how
 * the calling component wraps each provider.
 */
package ru.fenranor.lingo.select_language;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.select_language.source.LanguageTitlesSource;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.splash.source.ControllerUserSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;

public final class SelectLanguageUseCase_Factory implements Factory<SelectLanguageUseCase> {
  /**
   * Every provider field lines up one to one, in order, with a constructor parameter of
   * SelectLanguageUseCase. Adding a dependency means changing the fields, both constructors,
   * create and newInstance together.
   */
  private final Provider<DBLanguagesSource> dbLanguagesSourceProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private final Provider<LanguageTitlesSource> languageTitlesSourceProvider;

  private final Provider<GameUserSource> gameUserSourceProvider;

  private final Provider<DBUserSource> dbUserSourceProvider;

  private final Provider<ControllerUserSource> controllerUserSourceProvider;

  /**
   * The arguments are stored as given. A null provider is only noticed when get() calls it.
   */
  public SelectLanguageUseCase_Factory(Provider<DBLanguagesSource> dbLanguagesSourceProvider, Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider, Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider, Provider<LanguageTitlesSource> languageTitlesSourceProvider, Provider<GameUserSource> gameUserSourceProvider, Provider<DBUserSource> dbUserSourceProvider, Provider<ControllerUserSource> controllerUserSourceProvider) {
    this.dbLanguagesSourceProvider = dbLanguagesSourceProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.languageTitlesSourceProvider = languageTitlesSourceProvider;
    this.gameUserSourceProvider = gameUserSourceProvider;
    this.dbUserSourceProvider = dbUserSourceProvider;
    this.controllerUserSourceProvider = controllerUserSourceProvider;
  }

  @Override
  public SelectLanguageUseCase get() {
    // Each call reads all seven providers in declaration order and builds a new use case. Swapping
    // two arguments of the same type would still compile, so the order must match the constructor
    // exactly.
    return new SelectLanguageUseCase(dbLanguagesSourceProvider.get(), preferencesUILanguageSourceProvider.get(), preferencesDictionaryLanguageSourceProvider.get(), languageTitlesSourceProvider.get(), gameUserSourceProvider.get(), dbUserSourceProvider.get(), controllerUserSourceProvider.get());
  }

  /**
   * Has the same parameter list as the constructor and exists so generated component code can get
   * a factory without calling new.
   */
  public static SelectLanguageUseCase_Factory create(Provider<DBLanguagesSource> dbLanguagesSourceProvider, Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider, Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider, Provider<LanguageTitlesSource> languageTitlesSourceProvider, Provider<GameUserSource> gameUserSourceProvider, Provider<DBUserSource> dbUserSourceProvider, Provider<ControllerUserSource> controllerUserSourceProvider) {
    return new SelectLanguageUseCase_Factory(dbLanguagesSourceProvider, preferencesUILanguageSourceProvider, preferencesDictionaryLanguageSourceProvider, languageTitlesSourceProvider, gameUserSourceProvider, dbUserSourceProvider, controllerUserSourceProvider);
  }

  /**
   * Builds the use case from source objects already in hand and skips all seven providers.
   */
  public static SelectLanguageUseCase newInstance(DBLanguagesSource dbLanguagesSource, PreferencesUILanguageSource preferencesUILanguageSource, PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource, LanguageTitlesSource languageTitlesSource, GameUserSource gameUserSource, DBUserSource dbUserSource, ControllerUserSource controllerUserSource) {
    return new SelectLanguageUseCase(dbLanguagesSource, preferencesUILanguageSource, preferencesDictionaryLanguageSource, languageTitlesSource, gameUserSource, dbUserSource, controllerUserSource);
  }
}
