/*
 * Contract for a game server connection in which every action returns an Observable; connect
 * streams server responses, and an invite token is stored alongside.
 */
package ru.fenranor.lingo.common.clients

import ru.fenranor.lingo.game.game.GameServer
import rx.Observable

interface GameServerClient {
    fun connect(): Observable<GameServerResponse>
    fun disconnect(): Observable<Unit>
    fun isConnected(): Observable<Boolean>
    fun send(event: GameServer.Event, content: Any): Observable<Unit>
    fun getToken() : Observable<String>
    fun setToken(inviteToken: String): Observable<Unit>
}
