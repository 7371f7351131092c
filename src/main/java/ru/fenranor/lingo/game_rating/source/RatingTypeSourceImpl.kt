/*
 * Dagger module that provides a view-scoped, in-memory flag for the tournament rating. Writes and
 * reads happen only when their observables are subscribed.
 */
package ru.fenranor.lingo.game_rating.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope

import rx.Observable

@Module
class RatingTypeSourceImpl {

    @ViewScope
    @Provides
    fun provide(): RatingTypeSource = object : RatingTypeSource {

        // Starts as false. Volatile so that a write on one thread is seen by reads on others.
        @Volatile
        private var tournament: Boolean = false

        override fun updateType(tournament: Boolean): Observable<Unit> {
            return Observable.fromCallable { this.tournament = tournament }
        }

        override fun isTournament(): Observable<Boolean> {
            // Deferred so the value emitted is the one current at subscription, not at the call.
            return Observable.defer {
                Observable.just(this.tournament)
            }
        }
    }

}
