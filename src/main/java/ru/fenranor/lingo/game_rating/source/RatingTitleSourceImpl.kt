/*
 * Dagger module that provides the view-scoped source for the rating list header. It emits exactly
 * one wrapper per subscription. The kind of header depends on both the tournament flag and the
 * period type.
 */
package ru.fenranor.lingo.game_rating.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_rating.model.RatingCommonTitleDTO
import ru.fenranor.lingo.game_rating.model.RatingTournamentTitleDTO
import ru.fenranor.lingo.game_rating.model.RatingWrapperDTO

import rx.Observable

@Module
class RatingTitleSourceImpl {

    @ViewScope
    @Provides
    fun provide(): RatingTitleSource = object : RatingTitleSource {
        override fun getTitle(tournament: Boolean, type: Int): Observable<RatingWrapperDTO> {
            // Built lazily on subscription. Only tournament true with type 0 gives the tournament
            // header. For example, tournament true with type 2, or tournament false with type 0,
            // gives the common header.
            return Observable.fromCallable {
                // the tournament title is only shown for the daily rating
                if (tournament && type == 0)
                    RatingWrapperDTO(
                        tournamentTitleItem = RatingTournamentTitleDTO()
                    )
                else
                    RatingWrapperDTO(
                        RatingCommonTitleDTO()
                    )
            }
        }
    }

}
