/*
 * Provides, once per Dagger @ViewScope, a MemorizeScoreRemoteSource that posts requests through
 * the shared GAME_REST client.
 */
package ru.fenranor.lingo.game_memorize.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.GAME_REST
import ru.fenranor.lingo.game_memorize.model.MemorizeScore
import rx.Observable

@Module
class MemorizeScoreRemoteSourceImpl {

    @Provides
    @ViewScope
    fun provide(): MemorizeScoreRemoteSource = object : MemorizeScoreRemoteSource {

        override fun saveScore(request: MemorizeScore.Request): Observable<Unit> {
            // map { Unit } drops the response body, leaving callers only success or error.
            return GAME_REST.getInstance().save_memoriser(request).map { Unit }
        }

    }

}
