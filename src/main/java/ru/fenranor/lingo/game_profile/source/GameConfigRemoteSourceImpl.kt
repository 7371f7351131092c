/*
 * Dagger module that provides a view-scoped GameConfigRemoteSource. It returns the config()
 * Observable of the GAME_REST singleton directly and adds no scheduling or mapping of its own.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.GAME_REST
import ru.fenranor.lingo.game.game.model.Result
import ru.fenranor.lingo.game.model.Config
import rx.Observable

@Module
class GameConfigRemoteSourceImpl {

    @Provides
    @ViewScope
    fun provide(): GameConfigRemoteSource {
        return object : GameConfigRemoteSource {

            override fun getConfig(): Observable<Result<Config>> {
                return GAME_REST.getInstance().config()
            }
        }
    }
}
