/*
 * Declares sending a memorize score request to the server, completing with Unit.
 */
package ru.fenranor.lingo.game_memorize.source

import ru.fenranor.lingo.game_memorize.model.MemorizeScore
import rx.Observable

interface MemorizeScoreRemoteSource {

    fun saveScore(request: MemorizeScore.Request): Observable<Unit>

}
