/*
 * Declares a source that stores a Statistic and delivers completion on a Scheduler the caller
 * chooses.
 */
package ru.fenranor.lingo.game_profile.source

import ru.fenranor.lingo.game.game.model.Statistic
import rx.Observable
import rx.Scheduler

interface GameStatisticSource {
    fun setStatistic(statistic: Statistic, scheduler: Scheduler): Observable<Unit>
}
