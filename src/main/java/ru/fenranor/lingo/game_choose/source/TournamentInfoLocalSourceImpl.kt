/*
 * Dagger module providing a view-scoped local source that stores a tournament response on the
 * GameController singleton.
 */
package ru.fenranor.lingo.game_choose.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.GameController
import ru.fenranor.lingo.game.game.response.TournamentResponse

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class TournamentInfoLocalSourceImpl {

    @ViewScope
    @Provides
    fun provide(): TournamentInfoLocalSource {
        return object : TournamentInfoLocalSource {
            override fun cache(response: TournamentResponse): Observable<Unit> {
                // fromCallable defers storing until subscription and emits its Unit result; the
                // store runs on the main thread, and subscribers then receive it on the io
                // scheduler.
                return Observable.fromCallable {
                    GameController.getInstance().setTournamentRespons(response)
                }
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(Schedulers.io())
            }
        }
    }
}
