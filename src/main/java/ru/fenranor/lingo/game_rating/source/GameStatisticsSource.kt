/*
 * Contract for caching a best-results rating and reading one period of it as list items.
 */
package ru.fenranor.lingo.game_rating.source

import ru.fenranor.lingo.game.game.model.Rating
import ru.fenranor.lingo.game_rating.model.RatingWrapperDTO

import rx.Observable

interface GameStatisticsSource {

    fun updateData(data: Rating.Best): Observable<Unit>

    /**
     * The type selects the period, and each rating entry comes out as its own wrapper item.
     */
    fun getData(type: Int): Observable<RatingWrapperDTO>


}
