/*
 * Fills the injected fields of GameMemorizeActivity. injectMembers first sets the Settings field
 * through BaseActivity's injector, then the presenter and the start game behavior, each taken from
 * its own provider. The static inject methods write the fields directly, so those fields must be
 * at least package-visible.
 */
package ru.fenranor.lingo.game_memorize;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;

public final class GameMemorizeActivity_MembersInjector implements MembersInjector<GameMemorizeActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<GameMemorizePresenter> presenterProvider;

  private final Provider<StartGameBehavior> startGameBehaviorProvider;

  public GameMemorizeActivity_MembersInjector(Provider<Settings> settingsProvider,
      Provider<GameMemorizePresenter> presenterProvider,
      Provider<StartGameBehavior> startGameBehaviorProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
    this.startGameBehaviorProvider = startGameBehaviorProvider;
  }

  public static MembersInjector<GameMemorizeActivity> create(Provider<Settings> settingsProvider,
      Provider<GameMemorizePresenter> presenterProvider,
      Provider<StartGameBehavior> startGameBehaviorProvider) {
    return new GameMemorizeActivity_MembersInjector(settingsProvider, presenterProvider, startGameBehaviorProvider);
  }

  @Override
  public void injectMembers(GameMemorizeActivity instance) {
    // Each provider is asked once per injectMembers call. Whether instances are shared between
    // activities depends on how the providers passed to create were scoped.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectStartGameBehavior(instance, startGameBehaviorProvider.get());
  }

  public static void injectPresenter(GameMemorizeActivity instance,
      GameMemorizePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectStartGameBehavior(GameMemorizeActivity instance,
      StartGameBehavior startGameBehavior) {
    instance.startGameBehavior = startGameBehavior;
  }
}
