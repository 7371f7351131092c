/*
 * Contract for fetching the tournament table for a dictionary.
 */
package ru.fenranor.lingo.game_rating.source

import ru.fenranor.lingo.game.game.model.Rating

import rx.Observable

interface TournamentStatisticsRemoteSource {

    fun getData(token: String, dictId: Int): Observable<Rating.Tournament>

}
