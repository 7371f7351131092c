/*
 * Dagger module providing a GameUserSource that wraps the user held by
 * GameController.getInstance(). Each call is deferred with fromCallable, so nothing is read or
 * written until subscription. The work runs on the Android main thread, and results are delivered
 * on the io scheduler.
 */
package ru.fenranor.lingo.select_language.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.GameController
import ru.fenranor.lingo.game.game.model.User

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class GameUserSourceImpl {

    @Provides
    @ViewScope
    fun provide(): GameUserSource = object : GameUserSource {

        override fun setDictionaryId(langId: Int): Observable<Unit> {
            // When there is no user, the safe call skips the write and the observable still emits
            // Unit.
            return Observable.fromCallable { GameController.getInstance().user?.dict_language = langId }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
        }

        override fun getUser(): Observable<User> {
            return Observable.fromCallable { GameController.getInstance().user }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
        }

        override fun setUser(user: User): Observable<Unit> {
            return Observable.fromCallable { GameController.getInstance().user = user }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
        }

        override fun getGameToken(): Observable<String> {
            // Emits an empty string when there is no user or its token is null.
            return Observable.fromCallable { GameController.getInstance().user?.game_token.orEmpty() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
        }

        override fun updateUser(gameLevel: Float, totalScore: Float): Observable<Unit> {
            // Each line looks the user up again. With no user, both writes are skipped and Unit is
            // emitted.
            return Observable.fromCallable {
                GameController.getInstance().user?.game_level = gameLevel
                GameController.getInstance().user?.total_score = totalScore
            }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
        }
    }
}
