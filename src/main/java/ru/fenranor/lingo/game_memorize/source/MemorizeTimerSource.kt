/*
 * Declares a timer source that turns a tick value into a memorize event, plus a shared MAX_TICKS
 * constant.
 */
package ru.fenranor.lingo.game_memorize.source

import ru.fenranor.lingo.game_memorize.model.MemorizeEventDTO

import rx.Observable

interface MemorizeTimerSource {
    companion object {
        const val MAX_TICKS = 3
    }

    fun tick(value: Int): Observable<MemorizeEventDTO>
}
