/*
 * Supplies StartGameBehavior by calling the module's provideStartOfflineGameBehavior, either
 * through a Factory instance or through the static helper.
 */
package ru.fenranor.lingo.game_memorize.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GameMemorizeModule_ProvideStartOfflineGameBehaviorFactory implements Factory<StartGameBehavior> {
  private final GameMemorizeModule module;

  public GameMemorizeModule_ProvideStartOfflineGameBehaviorFactory(GameMemorizeModule module) {
    this.module = module;
  }

  @Override
  public StartGameBehavior get() {
    return provideStartOfflineGameBehavior(module);
  }

  public static GameMemorizeModule_ProvideStartOfflineGameBehaviorFactory create(
      GameMemorizeModule module) {
    return new GameMemorizeModule_ProvideStartOfflineGameBehaviorFactory(module);
  }

  // Both get and the static path end here; a null from the module throws NullPointerException with
  // the message below instead of being handed to the activity.
  public static StartGameBehavior provideStartOfflineGameBehavior(GameMemorizeModule instance) {
    return Preconditions.checkNotNull(instance.provideStartOfflineGameBehavior(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
