/*
 * Creates LessonStatisticsUseCase objects from three providers: the user use case, the grade
 * source and the stat source, resolved in that order on each get. The factory caches nothing, so
 * every get builds a new use case. DaggerLessonStatisticsComponent wraps it in DoubleCheck and
 * shares its GetDBUserUseCase provider with the test timestamp use case.
 */
package ru.fenranor.lingo.lesson_statistics;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.lesson_statistics.source.DBGradeSource;
import ru.fenranor.lingo.lesson_statistics.source.DBStatSource;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;

public final class LessonStatisticsUseCase_Factory implements Factory<LessonStatisticsUseCase> {
  private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private final Provider<DBGradeSource> dbGradeSourceProvider;

  private final Provider<DBStatSource> dbStatSourceProvider;

  public LessonStatisticsUseCase_Factory(Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<DBGradeSource> dbGradeSourceProvider,
      Provider<DBStatSource> dbStatSourceProvider) {
    this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
    this.dbGradeSourceProvider = dbGradeSourceProvider;
    this.dbStatSourceProvider = dbStatSourceProvider;
  }

  /**
   * Resolution follows the constructor argument order, so if one provider throws, the later ones
   * are never asked.
   */
  @Override
  public LessonStatisticsUseCase get() {
    return new LessonStatisticsUseCase(getDBUserUseCaseProvider.get(), dbGradeSourceProvider.get(), dbStatSourceProvider.get());
  }

  public static LessonStatisticsUseCase_Factory create(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<DBGradeSource> dbGradeSourceProvider, Provider<DBStatSource> dbStatSourceProvider) {
    return new LessonStatisticsUseCase_Factory(getDBUserUseCaseProvider, dbGradeSourceProvider, dbStatSourceProvider);
  }

  /**
   * Builds directly from ready objects without touching any provider.
   */
  public static LessonStatisticsUseCase newInstance(GetDBUserUseCase getDBUserUseCase,
      DBGradeSource dbGradeSource, DBStatSource dbStatSource) {
    return new LessonStatisticsUseCase(getDBUserUseCase, dbGradeSource, dbStatSource);
  }
}
