/*
 * Dagger module that provides a view-scoped GameStatisticSource, which hands the Statistic to the
 * GameController singleton.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.GameController
import ru.fenranor.lingo.game.game.model.Statistic
import rx.Observable
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers

@Module
class GameStatisticSourceImpl {

    @Provides
    @ViewScope
    fun provide(): GameStatisticSource {
        return object : GameStatisticSource {

            override fun setStatistic(
                statistic: Statistic,
                scheduler: Scheduler
            ): Observable<Unit> = Observable.fromCallable {
                // Nothing happens until subscription. The call then runs on the Android main
                // thread, and its Unit result is delivered on the scheduler the caller passed in.
                GameController.getInstance().setStatistic(statistic)
            }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(scheduler)
        }
    }
}
