/*
 * Declares a source that answers a socket.io acknowledgement with given arguments, returning an
 * Observable.
 */
package ru.fenranor.lingo.game_profile.source

import io.socket.client.Ack
import rx.Observable

interface AcknowledgeSource {
    fun acknowledge(
        ack: Ack,
        vararg args: Any
    ): Observable<Unit>
}
