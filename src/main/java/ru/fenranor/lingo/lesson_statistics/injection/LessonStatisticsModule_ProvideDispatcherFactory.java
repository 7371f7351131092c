/*
 * Supplies the FirebaseJobDispatcher from LessonStatisticsModule as a Factory, which
 * DaggerLessonStatisticsComponent wraps in DoubleCheck. get calls the module anew each time.
 */
package ru.fenranor.lingo.lesson_statistics.injection;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonStatisticsModule_ProvideDispatcherFactory implements Factory<FirebaseJobDispatcher> {
  private final LessonStatisticsModule module;

  public LessonStatisticsModule_ProvideDispatcherFactory(LessonStatisticsModule module) {
    this.module = module;
  }

  @Override
  public FirebaseJobDispatcher get() {
    return provideDispatcher(module);
  }

  public static LessonStatisticsModule_ProvideDispatcherFactory create(
      LessonStatisticsModule module) {
    return new LessonStatisticsModule_ProvideDispatcherFactory(module);
  }

  /**
   * Calls provideDispatcher on the given module and throws NullPointerException with this message
   * if the module returns null.
   */
  public static FirebaseJobDispatcher provideDispatcher(LessonStatisticsModule instance) {
    return Preconditions.checkNotNull(instance.provideDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
