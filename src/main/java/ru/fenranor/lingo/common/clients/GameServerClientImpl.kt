/*
 * Implements the client over a Socket.IO socket that pushes every received event into a shared
 * PublishSubject. connect reuses a connected socket; otherwise it disconnects the old one, builds
 * a new socket, registers listeners and starts connecting. The returned stream then follows the
 * subject, so subscribers see lifecycle events and game events in arrival order. The socket and
 * the token live in volatile fields, so a write on one thread is visible to reads on others. The
 * token is kept apart from the socket and is never sent by this code.
 */
package ru.fenranor.lingo.common.clients

import com.google.gson.Gson
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import ru.fenranor.lingo.ServerHost
import ru.fenranor.lingo.game.game.GameServer
import rx.Observable
import rx.subjects.PublishSubject

class GameServerClientImpl(
    val gson: Gson,
    val options: IO.Options,
    val gameServerSubject: PublishSubject<GameServerResponse>
) : GameServerClient {
    @Volatile
    private var socket: Socket? = null

    @Volatile
    private var inviteToken: String = ""

    /**
     * defer reads the socket only when a subscriber arrives, not when connect is called. The final
     * concatMap switches to the shared subject with a buffer for slow consumers, so the stream
     * keeps emitting server responses after setup instead of ending.
     */
    override fun connect() : Observable<GameServerResponse> =
            Observable
                    .defer {
                        val currentSocket = socket
                        when {
                            // An already connected socket is left alone, so calling connect again
                            // does not register duplicate listeners.
                            currentSocket != null && currentSocket.connected()  -> Observable.just(Unit)
                            else -> disconnect().concatMap {
                                    Observable.fromCallable<Unit> {
                                        // A new socket replaces the old field value, which the
                                        // preceding disconnect has already closed.
                                        socket = IO.socket(ServerHost.url("https://game.server.example:4430/"), options)
                                        // Clearing all listeners keeps each handler registered
                                        // once per socket before the loops below add them.
                                        socket?.off()
                                        // Socket and transport lifecycle events are forwarded to the subject as well
                                        listOf( "open",
                                                "close",
                                                "packet",
                                                "error",
                                                "connect_error",
                                                "connect_timeout",
                                                "reconnect",
                                                "reconnect_error",
                                                "reconnect_failed",
                                                "reconnect_attempt",
                                                "reconnecting",
                                                "ping",
                                                "pong",
                                                "transport",
                                                "connect",
                                                "connecting",
                                                "disconnect",
                                                "error",
                                                "message",
                                                "upgradeError",
                                                "flush",
                                                "drain",
                                                "handshake",
                                                "upgrading",
                                                "upgrade",
                                                "packet",
                                                "packetCreate",
                                                "heartbeat",
                                                "data").distinct().forEach { event ->
                                                    socket?.on(event) {
                                                        gameServerSubject.onNext(
                                                                GameServerResponse(event, it))
                                                    }
                                                }
                                        // Each game event is subscribed by its toString name,
                                        // which is also the name used by send, so replies with the
                                        // same name reach the subject.
                                        GameServer.Event
                                                .values()
                                                .forEach { currentEvent ->
                                                    socket?.on(currentEvent.toString()) {
                                                        gameServerSubject.onNext(
                                                                GameServerResponse(currentEvent.toString(), it))
                                                    }
                                                }
                                        // Listeners are attached before connecting, so the first
                                        // events from the handshake are forwarded.
                                        socket?.connect()

                                    }
                            }
                        }
                    }
                    .concatMap { gameServerSubject.onBackpressureBuffer() }


    /**
     * A missing socket still yields Unit, and the field is not cleared, so a later isConnected or
     * connect sees the closed socket.
     */
    override fun disconnect(): Observable<Unit> = Observable.fromCallable { socket?.disconnect() }.map { Unit }

    override fun isConnected(): Observable<Boolean> = Observable.fromCallable { socket?.connected() ?: false }

    /**
     * Content goes through Gson to JSON text and then into a JSONObject, so it must serialize to a
     * JSON object; an array or primitive makes the JSONObject constructor throw, which reaches the
     * subscriber as onError.
     */
    override fun send(event: GameServer.Event, content: Any): Observable<Unit> = Observable.fromCallable {
        val contents = gson.toJson(content)
        socket?.emit(event.toString(), JSONObject(contents))
    }.map { Unit }

    /**
     * Starts as an empty string until setToken is called.
     */
    override fun getToken() = Observable.fromCallable { inviteToken }

    override fun setToken(inviteToken: String) = Observable.fromCallable { this.inviteToken = inviteToken }
}
