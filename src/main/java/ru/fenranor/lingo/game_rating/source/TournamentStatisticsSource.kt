/*
 * Contract for caching a tournament rating and reading one period of it as list items.
 */
package ru.fenranor.lingo.game_rating.source

import ru.fenranor.lingo.game.game.model.Rating
import ru.fenranor.lingo.game_rating.model.RatingWrapperDTO

import rx.Observable

interface TournamentStatisticsSource {

    fun updateData(data: Rating.Tournament): Observable<Unit>

    fun getData(type: Int): Observable<RatingWrapperDTO>

}
