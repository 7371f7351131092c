/*
 * Dagger module that provides an in-memory, view-scoped store for the last best-results rating.
 * updateData replaces the stored rating. getData reads one period of it and emits each entry
 * wrapped for the list. Both only act when subscribed, so an update must be subscribed before a
 * read can see it.
 */
package ru.fenranor.lingo.game_rating.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.model.Rating
import ru.fenranor.lingo.game_rating.model.RatingCommonDTO
import ru.fenranor.lingo.game_rating.model.RatingWrapperDTO

import rx.Observable

@Module
class GameStatisticsSourceImpl {

    @ViewScope
    @Provides
    fun provide(): GameStatisticsSource = object : GameStatisticsSource {

        // Volatile so that a rating written on one thread is seen by a read on another. It stays
        // null until the first update runs.
        @Volatile
        private var data: Rating.Best? = null

        override fun updateData(data: Rating.Best): Observable<Unit> {
            return Observable.fromCallable { this.data = data }
        }

        override fun getData(type: Int): Observable<RatingWrapperDTO> {
            // Deferred so the rating is read at subscription time, not when getData is called.
            // Types 0, 1 and 2 pick day, week and month, and any other value, such as 3 or -1,
            // picks total. With no rating or no list the stream completes without items.
            return Observable.defer {
                when (type) {
                    //TODAY
                    0 -> data?.day ?: listOf()
                    //WEEK
                    1 -> data?.week ?: listOf()
                    //MONTH
                    2 -> data?.month ?: listOf()
                    //TOTAL
                    else -> data?.total ?: listOf()
                }.let { Observable.from(it) }
            }.map { item -> RatingWrapperDTO(commonItem = RatingCommonDTO(item)) }

        }
    }
}
