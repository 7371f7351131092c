/*
 * Dagger module supplying GameResultSource, which keeps one Game in the gameResult property of the
 * GameController singleton. Set, get and clear all touch that one shared slot.
 */
package ru.fenranor.lingo.game_play.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.GameController
import ru.fenranor.lingo.game.game.model.Game
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class GameResultSourceImpl {
    @Provides
    @ViewScope
    fun provide(): GameResultSource {
        // fromCallable is lazy: nothing changes until subscription, so an unsubscribed setResult
        // or clearResult leaves gameResult as it was. Each callable runs on the main thread, and
        // results arrive on io.
        return object : GameResultSource {
            override fun clearResult(): Observable<Unit> {
                return Observable.fromCallable {
                    GameController.getInstance().gameResult = null
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
            }

            override fun setResult(game: Game): Observable<Unit> {
                return Observable.fromCallable {
                    GameController.getInstance().gameResult = game
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
            }

            /**
             * Reads the slot at subscription time, so it reflects setResult or clearResult only if
             * those were subscribed first.
             */
            override fun getResult(): Observable<Game> {
                return Observable.fromCallable {
                    GameController.getInstance().gameResult
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
            }
        }
    }
}
