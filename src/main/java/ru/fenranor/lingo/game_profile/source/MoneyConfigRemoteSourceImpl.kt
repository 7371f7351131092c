/*
 * Supplies, through a Dagger module, the remote money-config source. Its one call passes the
 * dictionary id to the GAME_REST instance and returns that Observable as is.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.GAME_REST
import ru.fenranor.lingo.game.game.model.DataMoneyConfig
import ru.fenranor.lingo.game.game.model.Result
import rx.Observable

@Module
class MoneyConfigRemoteSourceImpl {

    @Provides
    @ViewScope
    fun provide(): MoneyConfigRemoteSource {
        return object : MoneyConfigRemoteSource {
            override fun getConfig(dictId: Long): Observable<Result<DataMoneyConfig>> {
                // Nothing here caches results or switches threads, so scheduling is left to the
                // caller.
                return GAME_REST.getInstance().moneyConfig(dictId)
            }
        }
    }
}
