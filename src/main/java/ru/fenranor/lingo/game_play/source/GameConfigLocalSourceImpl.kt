/*
 * Dagger module that supplies GameConfigLocalSource backed by the config held on the
 * GameController singleton. Reads and writes therefore go to that shared object, not to storage of
 * their own.
 */
package ru.fenranor.lingo.game_play.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.GameController
import ru.fenranor.lingo.game.model.Config
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class GameConfigLocalSourceImpl {
    @Provides
    @ViewScope
    fun provide(): GameConfigLocalSource {
        return object : GameConfigLocalSource {
            override fun getInt(key: String, default: Int): Observable<Int> {
                return Observable.fromCallable {
                    GameController.getInstance().config.getInt(key, default)
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
            }

            override fun setConfig(config: Config): Observable<Unit> {
                return Observable.fromCallable {
                    GameController.getInstance().config = config
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
            }
        }
    }
}
