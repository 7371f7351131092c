/*
 * Dagger module providing a view-scoped remote source that forwards each tournament info request
 * to the GAME_REST singleton's get_tournament_status call.
 */
package ru.fenranor.lingo.game_choose.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.GAME_REST
import ru.fenranor.lingo.game.game.model.Result
import ru.fenranor.lingo.game.game.response.TournamentResponse

import rx.Observable

@Module
class TournamentInfoRemoteSourceImpl {

    @ViewScope
    @Provides
    fun provide(): TournamentInfoRemoteSource {
        return object : TournamentInfoRemoteSource {
            override fun getInfo(dictId: Int, gameToken: String): Observable<Result<TournamentResponse>> {
                // No scheduler is set, so threading is left to the returned Observable and the
                // caller.
                return GAME_REST.getInstance().get_tournament_status(dictId, gameToken)
            }
        }
    }
}
