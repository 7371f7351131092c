/*
 * Dagger factory that constructs CertificateUseCase from five dependencies: test grades,
 * certificate sending, and preference sources for dictionary language, interface language and
 * user. Providers are kept rather than their values, so each get asks every provider again and
 * returns a new use case; create wraps given providers, and newInstance builds directly from ready
 * objects.
 */
package ru.fenranor.lingo.certificate;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.certificate.source.CertificateSendSource;
import ru.fenranor.lingo.certificate.source.TestGradesSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;

public final class CertificateUseCase_Factory implements Factory<CertificateUseCase> {
  /**
   * Each field is final and set once in the constructor; the order of the five providers matches
   * the CertificateUseCase constructor argument order, which get and newInstance both rely on.
   */
  private final Provider<TestGradesSource> testGradesSourceProvider;

  private final Provider<CertificateSendSource> certificateSendSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource>
      preferencesDictionaryLanguageSourceProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  private final Provider<PreferencesUserSource> preferencesUserSourceProvider;

  public CertificateUseCase_Factory(
      Provider<TestGradesSource> testGradesSourceProvider,
      Provider<CertificateSendSource> certificateSendSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<PreferencesUserSource> preferencesUserSourceProvider) {
    this.testGradesSourceProvider = testGradesSourceProvider;
    this.certificateSendSourceProvider = certificateSendSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider =
        preferencesDictionaryLanguageSourceProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
    this.preferencesUserSourceProvider = preferencesUserSourceProvider;
  }

  @Override
  public CertificateUseCase get() {
    // Provider values are resolved in argument order: grades, send, dictionary language, UI
    // language, user; whether a provider returns a shared or new object depends on its own
    // binding.
    return new CertificateUseCase(
        testGradesSourceProvider.get(),
        certificateSendSourceProvider.get(),
        preferencesDictionaryLanguageSourceProvider.get(),
        preferencesUILanguageSourceProvider.get(),
        preferencesUserSourceProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it does nothing beyond storing the same
   * providers.
   */
  public static CertificateUseCase_Factory create(
      Provider<TestGradesSource> testGradesSourceProvider,
      Provider<CertificateSendSource> certificateSendSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<PreferencesUserSource> preferencesUserSourceProvider) {
    return new CertificateUseCase_Factory(
        testGradesSourceProvider,
        certificateSendSourceProvider,
        preferencesDictionaryLanguageSourceProvider,
        preferencesUILanguageSourceProvider,
        preferencesUserSourceProvider);
  }

  /**
   * Bypasses providers entirely, for callers that already hold the dependencies; the argument
   * order must stay in step with get.
   */
  public static CertificateUseCase newInstance(
      TestGradesSource testGradesSource,
      CertificateSendSource certificateSendSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      PreferencesUILanguageSource preferencesUILanguageSource,
      PreferencesUserSource preferencesUserSource) {
    return new CertificateUseCase(
        testGradesSource,
        certificateSendSource,
        preferencesDictionaryLanguageSource,
        preferencesUILanguageSource,
        preferencesUserSource);
  }
}
