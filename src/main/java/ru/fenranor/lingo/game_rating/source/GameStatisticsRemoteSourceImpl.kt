/*
 * Dagger module that provides the remote best-rating source, scoped per view. Each call asks the
 * shared REST client for the rating of the given token and dictionary and turns the response
 * envelope into its payload.
 */
package ru.fenranor.lingo.game_rating.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.GAME_REST
import ru.fenranor.lingo.game.game.model.Rating

import rx.Observable

@Module
class GameStatisticsRemoteSourceImpl {

    @ViewScope
    @Provides
    fun provide(): GameStatisticsRemoteSource = object : GameStatisticsRemoteSource {
        override fun getData(token: String, dictId: Int): Observable<Rating.Best> {
            // Always passes the fixed arguments 0 and 20. A null response or a status of 0 gives a
            // null item, not an error.
            return GAME_REST.getInstance().rating(token, dictId, 0, 20)
                .map { result -> if (result != null && result.status != 0) result.data else null }
        }
    }

}
