/*
 * Contract for fetching tournament info for a dictId and gameToken, wrapped in a Result.
 */
package ru.fenranor.lingo.game_choose.source

import ru.fenranor.lingo.game.game.model.Result
import ru.fenranor.lingo.game.game.response.TournamentResponse

import rx.Observable

interface TournamentInfoRemoteSource {

    fun getInfo(dictId: Int, gameToken: String): Observable<Result<TournamentResponse>>
}
