/*
 * Fetches the user from ControllerUserSource and passes each one to the statistics update through
 * DBIO.getInstance(), emitting Unit per user. Errors are not caught here, unlike in the premium
 * check.
 */
package ru.fenranor.lingo.splash.usecase

import javax.inject.Inject

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.splash.source.ControllerUserSource

import rx.Observable
import rx.schedulers.Schedulers

@ViewScope
class UpdateStatisticsUseCase @Inject constructor(
        private val controllerUserSource: ControllerUserSource
) {

    fun updateStatistics(): Observable<Unit> = controllerUserSource
            .getUser()
            .concatMap {
                DBIO.getInstance().stat.updateUserStatistic(it).map { Unit }
            }
            .observeOn(Schedulers.io())
}
