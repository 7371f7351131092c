/*
 * Reactive access to the game server: sending events, connecting, disconnecting and checking the
 * connection, plus helpers that parse JSON content into a given class and normalize a game for a
 * user.
 */
package ru.fenranor.lingo.common.source

import ru.fenranor.lingo.common.clients.GameServerResponse
import ru.fenranor.lingo.game.game.GameServer
import ru.fenranor.lingo.game.game.model.Game
import ru.fenranor.lingo.game.game.model.User
import rx.Observable

interface ServerClientSource {
    fun send(event: GameServer.Event, content: Any): Observable<Unit>

    fun <T> transformContent(arg: String, cl: Class<T>) : Observable<T>
    fun normalizeGame(game: Game, user: User?): Observable<Game>

    fun connect(): Observable<GameServerResponse>

    fun disconnect(): Observable<Unit>

    fun isConnected(): Observable<Boolean>
}
