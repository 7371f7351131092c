/*
 * Dagger module that provides a view-scoped TournamentStatisticsSource, which keeps the most
 * recent tournament rating in memory. updateData stores a Rating.Tournament, and getData later
 * reads one of its lists and turns each Rating into a RatingWrapperDTO. Both calls return lazy
 * Observables, so nothing is stored or read until they are subscribed. The update must be
 * subscribed before a read; until then every type emits nothing and completes.
 */
package ru.fenranor.lingo.game_rating.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.model.Rating
import ru.fenranor.lingo.game_rating.model.RatingCommonDTO
import ru.fenranor.lingo.game_rating.model.RatingTournamentDTO
import ru.fenranor.lingo.game_rating.model.RatingWrapperDTO
import rx.Observable

@Module
class TournamentStatisticsSourceImpl {

    @Provides
    @ViewScope
    fun provide(
    ): TournamentStatisticsSource {
        return object: TournamentStatisticsSource {

            /**
             * Volatile lets a value written by updateData on one thread be seen by a later getData
             * on another.
             */
            @Volatile
            private var data: Rating.Tournament? = null

            override fun getData(type: Int): Observable<RatingWrapperDTO> {
                // Defer reads data at subscription time, not when getData is called, so it picks
                // up an update made in between.
                return Observable.defer {
                    // 0: current week, 1: previous week, 2: month, anything else: season
                    when (type) {
                        // Only the current week fills the fourth wrapper slot with a
                        // RatingTournamentDTO; the other periods fill the second slot with a
                        // RatingCommonDTO.
                        0 ->
                            Observable.from(data?.this_week ?: emptyList<Rating>())
                                    .map { rating -> RatingWrapperDTO(null, null, null, RatingTournamentDTO(rating)) }
                        1 ->
                            Observable.from(data?.prev_week ?: emptyList<Rating>())
                                    .map { rating -> RatingWrapperDTO(null, RatingCommonDTO(rating), null, null) }
                        2 ->
                            Observable.from(data?.month ?: emptyList<Rating>())
                                .map { rating -> RatingWrapperDTO(null, RatingCommonDTO(rating), null, null) }
                        else ->
                            Observable.from(data?.season ?: emptyList<Rating>())
                                .map { rating -> RatingWrapperDTO(null, RatingCommonDTO(rating), null, null) }
                    }
                }
            }

            override fun updateData(data: Rating.Tournament): Observable<Unit> {
                // FromCallable stores the value only on subscription, so calling updateData
                // without subscribing changes nothing.
                return Observable.fromCallable {
                    this.data = data
                }
            }
        }
    }
}
