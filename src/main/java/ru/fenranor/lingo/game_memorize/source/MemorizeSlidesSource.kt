/*
 * Declares how slides are built from a playlist, a list of card/mode pairs and a scenario
 * sequence, delivered as an Observable list.
 */
package ru.fenranor.lingo.game_memorize.source

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.game_memorize.model.Pair
import ru.fenranor.lingo.model.Scenarios

import rx.Observable

interface MemorizeSlidesSource {
    fun getSlides(
        playlist: DBIO.PlaylistData,
        pairs: List<Pair>,
        sequence: Array<Scenarios>
    ): Observable<MutableList<DBIO.SlideData>>
}
