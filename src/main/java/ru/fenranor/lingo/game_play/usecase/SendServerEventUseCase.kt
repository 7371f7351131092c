/*
 * Delays a game event to the server by putting an Rx timer in front of the send.
 */
package ru.fenranor.lingo.game_play.usecase

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.ServerClientSource
import ru.fenranor.lingo.game.game.GameServer

import rx.Observable

@ViewScope
class SendServerEventUseCase @Inject constructor(
        private val serverClientSource: ServerClientSource
) {

    // Sends the event once the given delay (in milliseconds) has elapsed
    fun sendEvent(event: GameServer.Event, content: Any, delay: Long): Observable<Unit> {
        // The timer emits once after the delay and concatMap then subscribes to the send, so
        // nothing goes out until the caller subscribes, and the send's results pass through
        // unchanged.
        return Observable.timer(delay, TimeUnit.MILLISECONDS)
                .concatMap { serverClientSource.send(event, content) }
    }

}
