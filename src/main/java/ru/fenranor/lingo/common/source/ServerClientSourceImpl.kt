/*
 * Dagger module that builds one ServerClientSource per view scope. Send and connection calls pass
 * straight to GameServerClient, while the two helper methods run locally and defer their work into
 * Observables.
 */
package ru.fenranor.lingo.common.source

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.fenranor.lingo.common.clients.GameServerClient
import ru.fenranor.lingo.common.clients.GameServerResponse
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.GameServer
import ru.fenranor.lingo.game.game.model.Game
import ru.fenranor.lingo.game.game.model.User
import rx.Observable

@Module
class ServerClientSourceImpl {
    @ViewScope
    @Provides
    fun provide(gameServerClient: GameServerClient, @Named("simple_gson") gson: Gson): ServerClientSource {
        return object : ServerClientSource {
            override fun send(event: GameServer.Event, content: Any): Observable<Unit> {
                return gameServerClient.send(event, content)
            }

            override fun normalizeGame(game: Game, user: User?): Observable<Game> {
                // fromCallable defers the work until subscription and turns thrown exceptions into
                // onError; a null user returns the game unchanged.
                return Observable.fromCallable {
                    if (user == null) game else game.normalizeUsers(user)
                }
            }

            override fun connect(): Observable<GameServerResponse> {
                return gameServerClient.connect()
            }

            override fun disconnect(): Observable<Unit> {
                return gameServerClient.disconnect()
            }

            override fun isConnected(): Observable<Boolean> {
                return gameServerClient.isConnected()
            }

            override fun <T> transformContent(arg: String, cl: Class<T>): Observable<T> {
                // Parses with the Gson instance named simple_gson; malformed JSON arrives as
                // onError carrying Gson's exception, not as a throw when transformContent is
                // called.
                return Observable.fromCallable {
                    gson.fromJson(arg, cl)
                }
            }
        }
    }
}
