/*
 * Contract for storing and reading whether the tournament rating is selected.
 */
package ru.fenranor.lingo.game_rating.source

import rx.Observable

interface RatingTypeSource {

    fun updateType(tournament: Boolean): Observable<Unit>

    fun isTournament(): Observable<Boolean>

}
