/*
 * Creates GameProfilePresenter objects for Dagger from four use case providers. get() asks each
 * provider once per call and passes the results to the presenter's constructor in a fixed order,
 * while newInstance takes the four use cases directly. The factory keeps no cache, so each get()
 * returns a new presenter, and any sharing must come from a wrapping provider.
 */
package ru.fenranor.lingo.game_profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.game_play.usecase.SendServerEventUseCase;
import ru.fenranor.lingo.game_profile.usecase.GameProfileActionsUseCase;
import ru.fenranor.lingo.game_profile.usecase.GameProfileUseCase;
import ru.fenranor.lingo.game_profile.usecase.ShowRateAppUseCase;

/**
 * Each field keeps the provider for one constructor argument, so the factory can build a presenter
 * whenever get() is called.
 */
public final class GameProfilePresenter_Factory implements Factory<GameProfilePresenter> {
  private final Provider<GameProfileUseCase> gameProfileUseCaseProvider;

  private final Provider<ShowRateAppUseCase> showRateAppUseCaseProvider;

  private final Provider<SendServerEventUseCase> sendServerEventUseCaseProvider;

  private final Provider<GameProfileActionsUseCase> gameProfileActionsUseCaseProvider;

  public GameProfilePresenter_Factory(Provider<GameProfileUseCase> gameProfileUseCaseProvider,
      Provider<ShowRateAppUseCase> showRateAppUseCaseProvider,
      Provider<SendServerEventUseCase> sendServerEventUseCaseProvider,
      Provider<GameProfileActionsUseCase> gameProfileActionsUseCaseProvider) {
    this.gameProfileUseCaseProvider = gameProfileUseCaseProvider;
    this.showRateAppUseCaseProvider = showRateAppUseCaseProvider;
    this.sendServerEventUseCaseProvider = sendServerEventUseCaseProvider;
    this.gameProfileActionsUseCaseProvider = gameProfileActionsUseCaseProvider;
  }

  @Override
  public GameProfilePresenter get() {
    // The arguments are passed in the order the constructor expects: profile use case, rate-app
    // use case, server-event use case, then actions use case. The four types differ, so a wrong
    // order fails to compile rather than miswiring.
    return new GameProfilePresenter(gameProfileUseCaseProvider.get(), showRateAppUseCaseProvider.get(), sendServerEventUseCaseProvider.get(), gameProfileActionsUseCaseProvider.get());
  }

  public static GameProfilePresenter_Factory create(
      Provider<GameProfileUseCase> gameProfileUseCaseProvider,
      Provider<ShowRateAppUseCase> showRateAppUseCaseProvider,
      Provider<SendServerEventUseCase> sendServerEventUseCaseProvider,
      Provider<GameProfileActionsUseCase> gameProfileActionsUseCaseProvider) {
    return new GameProfilePresenter_Factory(gameProfileUseCaseProvider, showRateAppUseCaseProvider, sendServerEventUseCaseProvider, gameProfileActionsUseCaseProvider);
  }

  /**
   * This builds the presenter without touching any provider, with the arguments in the same order
   * as get().
   */
  public static GameProfilePresenter newInstance(GameProfileUseCase gameProfileUseCase,
      ShowRateAppUseCase showRateAppUseCase, SendServerEventUseCase sendServerEventUseCase,
      GameProfileActionsUseCase gameProfileActionsUseCase) {
    return new GameProfilePresenter(gameProfileUseCase, showRateAppUseCase, sendServerEventUseCase, gameProfileActionsUseCase);
  }
}
