/*
 * Builds a GetDictIdUseCase for Dagger from the PreferencesDictionaryLanguageSource supplied by
 * the provider given at construction. create() wraps a provider, and newInstance() skips providers
 * entirely.
 */
package ru.fenranor.lingo.lesson_types.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;

public final class GetDictIdUseCase_Factory implements Factory<GetDictIdUseCase> {
  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  public GetDictIdUseCase_Factory(
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider) {
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
  }

  @Override
  public GetDictIdUseCase get() {
    // The provider is asked again on every call, so each get() returns a new use case, and whether
    // its source is shared depends on that provider.
    return new GetDictIdUseCase(preferencesDictionaryLanguageSourceProvider.get());
  }

  public static GetDictIdUseCase_Factory create(
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider) {
    return new GetDictIdUseCase_Factory(preferencesDictionaryLanguageSourceProvider);
  }

  public static GetDictIdUseCase newInstance(
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource) {
    // Takes the source directly, for callers that already hold one.
    return new GetDictIdUseCase(preferencesDictionaryLanguageSource);
  }
}
