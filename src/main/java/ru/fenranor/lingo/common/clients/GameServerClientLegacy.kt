/*
 * Adapts the singleton GameServer to the client contract by delegating connect, disconnect,
 * isConnected and send to it. connect first hands the shared subject to the singleton and then
 * connects, so its responses flow through the same buffered subject stream. Token storage does
 * nothing here: getToken always emits an empty string and setToken discards its argument.
 */
package ru.fenranor.lingo.common.clients

import ru.fenranor.lingo.game.game.GameServer
import rx.Observable
import rx.subjects.PublishSubject

class GameServerClientLegacy(val gameServerSubject: PublishSubject<GameServerResponse>) : GameServerClient {
    override fun connect(): Observable<GameServerResponse> =
            Observable
                    .fromCallable {
                        GameServer
                                .getInstance()
                                .setSubject(gameServerSubject)
                        GameServer
                                .getInstance()
                                .connect()
                    }
                    .concatMap { gameServerSubject.onBackpressureBuffer() }

    override fun disconnect(): Observable<Unit> = Observable.fromCallable { GameServer.getInstance().disconnect() }.map { Unit }

    override fun isConnected(): Observable<Boolean> = Observable.fromCallable { GameServer.getInstance().isConnected }

    override fun send(event: GameServer.Event, content: Any): Observable<Unit> = Observable.fromCallable {
        GameServer.getInstance().send(event, content)
    }.map { Unit }

    override fun getToken(): Observable<String> = Observable.fromCallable { "" }

    override fun setToken(inviteToken: String): Observable<Unit> = Observable.fromCallable { Unit }

}
