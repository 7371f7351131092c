/*
 * Declares local storage for pending memorize score requests: adding one from game results,
 * reading all stored ones back and removing a single one.
 */
package ru.fenranor.lingo.game_memorize.source

import ru.fenranor.lingo.game_memorize.model.MemorizeScore
import ru.fenranor.lingo.model.LearnContent
import rx.Observable

interface MemorizeScoreSource {

    fun addRequest(userId: Long, dictId: Int, gameToken: String, wrongs: Int,
                   score: Int, timestamp: Int, learnContent: LearnContent): Observable<Unit>

    fun getRequests(): Observable<List<MemorizeScore.Request>>

    fun removeRequest(request: MemorizeScore.Request): Observable<Unit>

}
