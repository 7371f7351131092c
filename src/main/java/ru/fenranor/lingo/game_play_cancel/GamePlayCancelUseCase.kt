/*
 * Sends the RESET game event to the server with a bare Any() as the payload, and returns the
 * source's Observable unchanged for the presenter to subscribe to.
 */
package ru.fenranor.lingo.game_play_cancel

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.ServerClientSource
import ru.fenranor.lingo.game.game.GameServer

import rx.Observable

@ViewScope
class GamePlayCancelUseCase @Inject constructor(
        private val serverClientSource: ServerClientSource
) {

    fun cancel(): Observable<Unit> {
        return serverClientSource.send(GameServer.Event.RESET, Any())
    }

}
