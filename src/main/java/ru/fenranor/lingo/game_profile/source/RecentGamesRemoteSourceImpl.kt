/*
 * Provides the remote recent-games source. Its games property calls games_count on the GAME_REST
 * instance every time it is read, so the Observable is never cached here.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.GAME_REST
import ru.fenranor.lingo.game.game.model.Result
import ru.fenranor.lingo.game.game.model.TotalGames
import rx.Observable

@Module
class RecentGamesRemoteSourceImpl {

    @Provides
    @ViewScope
    fun provide(): RecentGamesRemoteSource {

        return object : RecentGamesRemoteSource {
            override val games: Observable<Result<TotalGames>>
                get() = GAME_REST.getInstance().games_count()
        }
    }
}
