/*
 * Dagger factory for LessonSlidesOrderUseCase, built around a PreferencesSlidesOrderSource. get
 * calls the source provider once for each use case it builds, so whether use cases share one
 * source depends on that provider; DaggerLessonSlidesOrderComponent wraps it in DoubleCheck.
 * create builds the factory from a provider, and newInstance builds a use case directly from a
 * source.
 */
package ru.fenranor.lingo.lesson_slides_order;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSource;

public final class LessonSlidesOrderUseCase_Factory implements Factory<LessonSlidesOrderUseCase> {
  private final Provider<PreferencesSlidesOrderSource> preferencesSlidesOrderSourceProvider;

  public LessonSlidesOrderUseCase_Factory(
      Provider<PreferencesSlidesOrderSource> preferencesSlidesOrderSourceProvider) {
    this.preferencesSlidesOrderSourceProvider = preferencesSlidesOrderSourceProvider;
  }

  @Override
  public LessonSlidesOrderUseCase get() {
    return new LessonSlidesOrderUseCase(preferencesSlidesOrderSourceProvider.get());
  }

  public static LessonSlidesOrderUseCase_Factory create(
      Provider<PreferencesSlidesOrderSource> preferencesSlidesOrderSourceProvider) {
    return new LessonSlidesOrderUseCase_Factory(preferencesSlidesOrderSourceProvider);
  }

  public static LessonSlidesOrderUseCase newInstance(
      PreferencesSlidesOrderSource preferencesSlidesOrderSource) {
    return new LessonSlidesOrderUseCase(preferencesSlidesOrderSource);
  }
}
