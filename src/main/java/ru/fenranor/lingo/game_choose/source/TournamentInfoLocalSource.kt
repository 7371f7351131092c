/*
 * Contract for locally keeping a tournament response, reported through an Observable.
 */
package ru.fenranor.lingo.game_choose.source

import rx.Observable

import ru.fenranor.lingo.game.game.response.TournamentResponse

interface TournamentInfoLocalSource {

    fun cache(response: TournamentResponse): Observable<Unit>
}
