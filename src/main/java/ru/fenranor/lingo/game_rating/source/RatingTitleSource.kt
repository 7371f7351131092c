/*
 * Contract for producing the header item of a rating list.
 */
package ru.fenranor.lingo.game_rating.source

import ru.fenranor.lingo.game_rating.model.RatingWrapperDTO

import rx.Observable

interface RatingTitleSource {

    fun getTitle(tournament: Boolean, type: Int): Observable<RatingWrapperDTO>

}
