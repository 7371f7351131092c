/*
 * Builds EMailSignUpUseCase instances from four providers that the factory holds and only reads on
 * demand. get() asks each provider for a value when it is called and passes the four values to the
 * constructor in a fixed order. create only wraps providers into a factory. newInstance skips
 * providers entirely when the caller already holds all four collaborators.
 */
package ru.fenranor.lingo.sign_up;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.sign_in.source.KeySource;
import ru.fenranor.lingo.sign_in.usecase.OnCreateUserSuccessUseCase;
import ru.fenranor.lingo.sign_up.source.CreateEMailUserSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;

public final class EMailSignUpUseCase_Factory implements Factory<EMailSignUpUseCase> {
  private final Provider<OnCreateUserSuccessUseCase> onCreateUserSuccessUseCaseProvider;

  private final Provider<CreateEMailUserSource> createEMailUserSourceProvider;

  private final Provider<KeySource> keySourceProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  @SuppressWarnings("all")
  public EMailSignUpUseCase_Factory(
      Provider<OnCreateUserSuccessUseCase> onCreateUserSuccessUseCaseProvider,
      Provider<CreateEMailUserSource> createEMailUserSourceProvider,
      Provider<KeySource> keySourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider) {
    // The constructor only stores the providers and queries none of them, so a dependency is not
    // resolved until get() runs.
    this.onCreateUserSuccessUseCaseProvider = onCreateUserSuccessUseCaseProvider;
    this.createEMailUserSourceProvider = createEMailUserSourceProvider;
    this.keySourceProvider = keySourceProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
  }

  @Override
  public EMailSignUpUseCase get() {
    // Every call asks all four providers again and returns a new use case. Whether the
    // collaborators inside it are shared or fresh depends on how those providers behave, not on
    // this factory.
    return new EMailSignUpUseCase(
        onCreateUserSuccessUseCaseProvider.get(), createEMailUserSourceProvider.get(), keySourceProvider.get(), preferencesUILanguageSourceProvider.get());
  }

  public static EMailSignUpUseCase_Factory create(
      Provider<OnCreateUserSuccessUseCase> onCreateUserSuccessUseCaseProvider,
      Provider<CreateEMailUserSource> createEMailUserSourceProvider,
      Provider<KeySource> keySourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider) {
    return new EMailSignUpUseCase_Factory(onCreateUserSuccessUseCaseProvider, createEMailUserSourceProvider, keySourceProvider, preferencesUILanguageSourceProvider);
  }

  /**
   * Arguments go straight to the constructor in this order: success use case, user source, key
   * source, language source. Swapping two of them would not compile, because all four types
   * differ.
   */
  public static EMailSignUpUseCase newInstance(OnCreateUserSuccessUseCase onCreateUserSuccessUseCase, CreateEMailUserSource createEMailUserSource, KeySource keySource, PreferencesUILanguageSource preferencesUILanguageSource) {
    return new EMailSignUpUseCase(onCreateUserSuccessUseCase, createEMailUserSource, keySource, preferencesUILanguageSource);
  }
}
