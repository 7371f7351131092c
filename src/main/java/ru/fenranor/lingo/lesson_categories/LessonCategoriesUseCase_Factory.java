/*
 * Builds LessonCategoriesUseCase for Dagger from five providers: the database user use case, the
 * UI language preference source, the database category source, the category content source and the
 * playlist count source. create stores the providers, get resolves them and calls the constructor,
 * and newInstance skips providers for callers that already hold the objects. The factory keeps no
 * instance, so each get returns a new use case.
 */
package ru.fenranor.lingo.lesson_categories;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSource;
import ru.fenranor.lingo.lesson_categories.source.CategoryPlaylistCountSource;
import ru.fenranor.lingo.lesson_categories.source.DBLessonCategoriesGetSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;

public final class LessonCategoriesUseCase_Factory implements Factory<LessonCategoriesUseCase> {
  /**
   * Providers are held rather than values so nothing is resolved until get runs;
   * DaggerLessonCategoriesComponent hands this factory its providers before any of them has built
   * an object.
   */
  private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  private final Provider<DBLessonCategoriesGetSource> dbLessonCategoriesGetSourceProvider;

  private final Provider<LessonCategoriesContentSource> lessonCategoriesContentSourceProvider;

  private final Provider<CategoryPlaylistCountSource> categoryPlaylistCountSourceProvider;

  public LessonCategoriesUseCase_Factory(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<DBLessonCategoriesGetSource> dbLessonCategoriesGetSourceProvider,
      Provider<LessonCategoriesContentSource> lessonCategoriesContentSourceProvider,
      Provider<CategoryPlaylistCountSource> categoryPlaylistCountSourceProvider) {
    this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
    this.dbLessonCategoriesGetSourceProvider = dbLessonCategoriesGetSourceProvider;
    this.lessonCategoriesContentSourceProvider = lessonCategoriesContentSourceProvider;
    this.categoryPlaylistCountSourceProvider = categoryPlaylistCountSourceProvider;
  }

  @Override
  public LessonCategoriesUseCase get() {
    // Each get calls all five providers anew, so whether the use case shares its sources with
    // other objects depends on those providers; in DaggerLessonCategoriesComponent each one is a
    // DoubleCheck, so every use case built there receives the same source instances.
    return new LessonCategoriesUseCase(
        getDBUserUseCaseProvider.get(),
        preferencesUILanguageSourceProvider.get(),
        dbLessonCategoriesGetSourceProvider.get(),
        lessonCategoriesContentSourceProvider.get(),
        categoryPlaylistCountSourceProvider.get());
  }

  public static LessonCategoriesUseCase_Factory create(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider,
      Provider<DBLessonCategoriesGetSource> dbLessonCategoriesGetSourceProvider,
      Provider<LessonCategoriesContentSource> lessonCategoriesContentSourceProvider,
      Provider<CategoryPlaylistCountSource> categoryPlaylistCountSourceProvider) {
    return new LessonCategoriesUseCase_Factory(
        getDBUserUseCaseProvider,
        preferencesUILanguageSourceProvider,
        dbLessonCategoriesGetSourceProvider,
        lessonCategoriesContentSourceProvider,
        categoryPlaylistCountSourceProvider);
  }

  /**
   * Same construction as get, for callers that already hold all five dependencies; the parameters
   * follow the constructor's order.
   */
  public static LessonCategoriesUseCase newInstance(
      GetDBUserUseCase getDBUserUseCase,
      PreferencesUILanguageSource preferencesUILanguageSource,
      DBLessonCategoriesGetSource dbLessonCategoriesGetSource,
      LessonCategoriesContentSource lessonCategoriesContentSource,
      CategoryPlaylistCountSource categoryPlaylistCountSource) {
    return new LessonCategoriesUseCase(
        getDBUserUseCase,
        preferencesUILanguageSource,
        dbLessonCategoriesGetSource,
        lessonCategoriesContentSource,
        categoryPlaylistCountSource);
  }
}
