/*
 * Builds GamePlayUseCase objects from ten dependencies, each held as a javax.inject Provider.
 * get() pulls one value from every provider and passes them to newInstance(), which calls the
 * GamePlayUseCase constructor. create() is the static way to build the factory itself. Nothing is
 * cached here, so whether repeated get() calls share dependencies depends only on what each
 * injected provider returns.
 */
package ru.fenranor.lingo.game_play.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.common.source.ServerClientSource;
import ru.fenranor.lingo.common.source.ServerInviteTokenSource;
import ru.fenranor.lingo.game_play.source.GameConfigLocalSource;
import ru.fenranor.lingo.game_play.source.GameResultSource;
import ru.fenranor.lingo.game_play.source.PlayListGameStatusSource;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GamePlayUseCase_Factory implements Factory<GamePlayUseCase> {
  // The factory stores providers rather than their values, so no dependency is resolved when the
  // factory is built; resolution happens inside each get().
  private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private final Provider<SendServerEventUseCase> sendServerEventUseCaseProvider;

  private final Provider<ServerClientSource> serverClientSourceProvider;

  private final Provider<GameUserSource> gameUserSourceProvider;

  private final Provider<ServerInviteTokenSource> serverInviteTokenSourceProvider;

  private final Provider<GameConfigLocalSource> gameConfigLocalSourceProvider;

  private final Provider<GameResultSource> gameResultSourceProvider;

  private final Provider<PlayListGameStatusSource> playListGameStatusSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  private final Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider;

  // The ten providers are kept in the same order as the parameters of the GamePlayUseCase
  // constructor, and create() and newInstance() take them in that same order.
  public GamePlayUseCase_Factory(Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<SendServerEventUseCase> sendServerEventUseCaseProvider,
      Provider<ServerClientSource> serverClientSourceProvider,
      Provider<GameUserSource> gameUserSourceProvider,
      Provider<ServerInviteTokenSource> serverInviteTokenSourceProvider,
      Provider<GameConfigLocalSource> gameConfigLocalSourceProvider,
      Provider<GameResultSource> gameResultSourceProvider,
      Provider<PlayListGameStatusSource> playListGameStatusSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider) {
    // These lines only assign the providers; calling get() on a provider here would resolve
    // dependencies eagerly, before the factory is ever asked for an instance.
    this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
    this.sendServerEventUseCaseProvider = sendServerEventUseCaseProvider;
    this.serverClientSourceProvider = serverClientSourceProvider;
    this.gameUserSourceProvider = gameUserSourceProvider;
    this.serverInviteTokenSourceProvider = serverInviteTokenSourceProvider;
    this.gameConfigLocalSourceProvider = gameConfigLocalSourceProvider;
    this.gameResultSourceProvider = gameResultSourceProvider;
    this.playListGameStatusSourceProvider = playListGameStatusSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
    this.preferencesUILanguageSourceProvider = preferencesUILanguageSourceProvider;
  }

  @Override
  public GamePlayUseCase get() {
    // Each provider's get() runs once per call, from left to right in constructor order. If any
    // provider throws, no GamePlayUseCase is built and the exception propagates. No null check is
    // made on the resolved values before they reach the constructor.
    return newInstance(getDBUserUseCaseProvider.get(), sendServerEventUseCaseProvider.get(), serverClientSourceProvider.get(), gameUserSourceProvider.get(), serverInviteTokenSourceProvider.get(), gameConfigLocalSourceProvider.get(), gameResultSourceProvider.get(), playListGameStatusSourceProvider.get(), preferencesDictionaryLanguageSourceProvider.get(), preferencesUILanguageSourceProvider.get());
  }

  // Static counterpart of the constructor, used when wiring a component; it only stores the
  // providers and calls none of them.
  public static GamePlayUseCase_Factory create(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<SendServerEventUseCase> sendServerEventUseCaseProvider,
      Provider<ServerClientSource> serverClientSourceProvider,
      Provider<GameUserSource> gameUserSourceProvider,
      Provider<ServerInviteTokenSource> serverInviteTokenSourceProvider,
      Provider<GameConfigLocalSource> gameConfigLocalSourceProvider,
      Provider<GameResultSource> gameResultSourceProvider,
      Provider<PlayListGameStatusSource> playListGameStatusSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider,
      Provider<PreferencesUILanguageSource> preferencesUILanguageSourceProvider) {
    return new GamePlayUseCase_Factory(getDBUserUseCaseProvider, sendServerEventUseCaseProvider, serverClientSourceProvider, gameUserSourceProvider, serverInviteTokenSourceProvider, gameConfigLocalSourceProvider, gameResultSourceProvider, playListGameStatusSourceProvider, preferencesDictionaryLanguageSourceProvider, preferencesUILanguageSourceProvider);
  }

  // Skips the providers entirely, so a caller that already holds the ten dependencies can build a
  // GamePlayUseCase directly. get() also goes through here, which keeps construction in one place.
  public static GamePlayUseCase newInstance(GetDBUserUseCase getDBUserUseCase,
      SendServerEventUseCase sendServerEventUseCase, ServerClientSource serverClientSource,
      GameUserSource gameUserSource, ServerInviteTokenSource serverInviteTokenSource,
      GameConfigLocalSource gameConfigLocalSource, GameResultSource gameResultSource,
      PlayListGameStatusSource playListGameStatusSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource,
      PreferencesUILanguageSource preferencesUILanguageSource) {
    // Returns a fresh GamePlayUseCase on every call; this class keeps no instance between calls.
    return new GamePlayUseCase(getDBUserUseCase, sendServerEventUseCase, serverClientSource, gameUserSource, serverInviteTokenSource, gameConfigLocalSource, gameResultSource, playListGameStatusSource, preferencesDictionaryLanguageSource, preferencesUILanguageSource);
  }
}
