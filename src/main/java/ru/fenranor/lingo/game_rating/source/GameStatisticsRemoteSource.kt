/*
 * Contract for fetching the best-results rating for a dictionary.
 */
package ru.fenranor.lingo.game_rating.source

import ru.fenranor.lingo.game.game.model.Rating

import rx.Observable

interface GameStatisticsRemoteSource {

    fun getData(token: String, dictId: Int): Observable<Rating.Best>

}
