/*
 * Supplies the StartGameBehavior through LessonStatisticsModule.provideStartOnlineGameBehavior.
 * get delegates to the static method on every call, and this class caches nothing.
 */
package ru.fenranor.lingo.lesson_statistics.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;

public final class LessonStatisticsModule_ProvideStartOnlineGameBehaviorFactory implements Factory<StartGameBehavior> {
  private final LessonStatisticsModule module;

  public LessonStatisticsModule_ProvideStartOnlineGameBehaviorFactory(
      LessonStatisticsModule module) {
    this.module = module;
  }

  @Override
  public StartGameBehavior get() {
    return provideStartOnlineGameBehavior(module);
  }

  public static LessonStatisticsModule_ProvideStartOnlineGameBehaviorFactory create(
      LessonStatisticsModule module) {
    return new LessonStatisticsModule_ProvideStartOnlineGameBehaviorFactory(module);
  }

  /**
   * Usable without a factory instance. A null from the module becomes a NullPointerException with
   * this message, so a null behaviour never reaches the activity.
   */
  public static StartGameBehavior provideStartOnlineGameBehavior(LessonStatisticsModule instance) {
    return Preconditions.checkNotNull(instance.provideStartOnlineGameBehavior(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
