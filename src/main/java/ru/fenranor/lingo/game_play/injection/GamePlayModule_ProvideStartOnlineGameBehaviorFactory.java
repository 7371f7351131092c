/*
 * Supplies the StartGameBehavior for the game-play component by calling
 * GamePlayModule.provideStartOnlineGameBehavior each time get() runs. Caching comes from the
 * DoubleCheck wrapper in DaggerGamePlayComponent.
 */
package ru.fenranor.lingo.game_play.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;

public final class GamePlayModule_ProvideStartOnlineGameBehaviorFactory implements Factory<StartGameBehavior> {
  private final GamePlayModule module;

  public GamePlayModule_ProvideStartOnlineGameBehaviorFactory(GamePlayModule module) {
    this.module = module;
  }

  @Override
  public StartGameBehavior get() {
    return provideStartOnlineGameBehavior(module);
  }

  public static GamePlayModule_ProvideStartOnlineGameBehaviorFactory create(GamePlayModule module) {
    return new GamePlayModule_ProvideStartOnlineGameBehaviorFactory(module);
  }

  public static StartGameBehavior provideStartOnlineGameBehavior(GamePlayModule instance) {
    // A null from the module method throws NullPointerException with this message instead of
    // reaching the activity.
    return Preconditions.checkNotNull(instance.provideStartOnlineGameBehavior(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
