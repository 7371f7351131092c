/*
 * Dagger module that provides, per view scope, an invite-token source that only delegates: setting
 * and reading the token both go to GameServerClient, so that client's storage decides what
 * getInviteToken returns.
 */
package ru.fenranor.lingo.common.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.GameServerClient
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

@Module
class ServerInviteTokenSourceImpl {
    @ViewScope
    @Provides
    fun provide(gameServerClient: GameServerClient): ServerInviteTokenSource {
        return object : ServerInviteTokenSource {
            override fun setInviteToken(token: String): Observable<Unit> {
                return gameServerClient.setToken(token)
            }

            override fun getInviteToken(): Observable<String> {
                return gameServerClient.getToken()
            }
        }
    }
}
