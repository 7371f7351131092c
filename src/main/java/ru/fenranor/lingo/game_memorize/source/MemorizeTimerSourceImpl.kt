/*
 * Provides a view-scoped timer source whose tick puts the given value into a small game's timer
 * field and emits it as a single MemorizeEventDTO.
 */
package ru.fenranor.lingo.game_memorize.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.model.Game
import ru.fenranor.lingo.game_memorize.model.MemorizeEventDTO

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class MemorizeTimerSourceImpl {
    @Provides
    @ViewScope
    fun provide(): MemorizeTimerSource {
        return object : MemorizeTimerSource {
            override fun tick(value: Int): Observable<MemorizeEventDTO> {
                // fromCallable builds nothing until subscription, and then builds a new event for
                // each subscriber; the callable runs on the main thread and the event is delivered
                // on an io thread.
                return Observable.fromCallable {
                    MemorizeEventDTO(1, smallGame = Game.Small().apply { timer = value })
                }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
            }
        }
    }
}
