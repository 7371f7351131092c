/*
 * Builds LessonStatisticsContentUseCase objects for Dagger. Each one receives the
 * PreferencesDictionaryLanguageSource it needs from a provider. get() resolves the provider and
 * constructs a new use case each time it is called. The static create() and newInstance() give the
 * same two entry points, one from a provider and one from a ready source.
 */
package ru.fenranor.lingo.lesson_statistics_content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;

public final class LessonStatisticsContentUseCase_Factory
    implements Factory<LessonStatisticsContentUseCase> {
  private final Provider<PreferencesDictionaryLanguageSource>
      preferencesDictionaryLanguageSourceProvider;

  public LessonStatisticsContentUseCase_Factory(
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider) {
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
  }

  @Override
  public LessonStatisticsContentUseCase get() {
    // Whether the source is shared between use cases depends on the provider passed in. In this
    // screen's component that provider is DoubleCheck-wrapped, so the same source is reused.
    return new LessonStatisticsContentUseCase(preferencesDictionaryLanguageSourceProvider.get());
  }

  public static LessonStatisticsContentUseCase_Factory create(
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider) {
    return new LessonStatisticsContentUseCase_Factory(preferencesDictionaryLanguageSourceProvider);
  }

  /** Proxies {@link LessonStatisticsContentUseCase#LessonStatisticsContentUseCase}. */
  public static LessonStatisticsContentUseCase newInstance(
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource) {
    // Direct construction with an already resolved source; no provider lookup happens.
    return new LessonStatisticsContentUseCase(preferencesDictionaryLanguageSource);
  }
}
