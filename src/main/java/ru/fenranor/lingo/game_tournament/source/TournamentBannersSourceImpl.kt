/*
 * Binds TournamentBannersSource to an anonymous implementation that fetches banners through the
 * GAME_REST client. A response whose status is 0 becomes an empty list rather than an error, so
 * the use case then emits an empty URI list.
 */
package ru.fenranor.lingo.game_tournament.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.GAME_REST
import ru.fenranor.lingo.game_tournament.model.TournamentBannerDTO
import rx.Observable

@Module
class TournamentBannersSourceImpl {
    @Provides
    @ViewScope
    fun provide(): TournamentBannersSource = object : TournamentBannersSource {
        override fun getBanners(langId: Int, dictId: Int): Observable<List<TournamentBannerDTO>> {
            return GAME_REST.getInstance()
                .tournament_banners(langId, dictId)
                .map { if (it.status == 0) listOf() else it.data }
        }
    }
}
