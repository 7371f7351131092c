/*
 * Use case that provides the server client's connection state as a Boolean stream for starting a
 * game.
 */
package ru.fenranor.lingo.game_choose_games.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.ServerClientSource

import rx.Observable

@ViewScope
class ChooseGamesUseCase @Inject constructor(
    private val serverClientSource: ServerClientSource
) {
    /**
     * The getter asks the source again on each read, so each caller gets the Observable returned
     * at that moment.
     */
    val startGameData: Observable<Boolean>
        get() = serverClientSource.isConnected()
}
