/*
 * Provides, once per Dagger @ViewScope, a MemorizeScoreSource backed by MemorizeScore.Request's
 * own persistence calls. addRequest builds and saves a request, getRequests returns the stored
 * ones through restoreAll, and removeRequest deletes one. None of these observables sets a
 * scheduler, so the storage work runs on whatever thread subscribes.
 */
package ru.fenranor.lingo.game_memorize.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_memorize.model.MemorizeScore
import ru.fenranor.lingo.model.LearnContent
import rx.Observable

@Module
class MemorizeScoreSourceImpl {

    @Provides
    @ViewScope
    fun provide(): MemorizeScoreSource = object : MemorizeScoreSource {

        override fun addRequest(userId: Long, dictId: Int, gameToken: String, wrongs: Int, score: Int,
                                 timestamp: Int, learnContent: LearnContent): Observable<Unit> {
            return Observable.fromCallable {
                // userId goes into both the request and the score record, which stores
                // learnContent.i and the supplied timestamp.
                MemorizeScore.Request(
                    userId,
                    dictId,
                    gameToken,
                    MemorizeScore(userId, wrongs, score, timestamp, learnContent.i),
                ).save()
            }
        }

        override fun getRequests(): Observable<List<MemorizeScore.Request>> {
            // Emits the list from restoreAll as a single item.
            return Observable.fromCallable {
                MemorizeScore.Request.restoreAll()
            }
        }

        override fun removeRequest(request: MemorizeScore.Request): Observable<Unit> {
            // Emits Unit once remove() returns; an exception from it reaches subscribers as an
            // error.
            return Observable.fromCallable {
                request.remove()
            }
        }

    }

}
