/*
 * Binds MoneyEngineSource to an anonymous object that wraps calls on the MoneyEngine instance in
 * Observables. Callers can then chain engine writes and reads with other Rx sources.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.money.MoneyEngine
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.model.MoneyConfig
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class MoneyEngineSourceImpl {

    @Provides
    @ViewScope
    fun provide(): MoneyEngineSource {
        return object : MoneyEngineSource {
            override fun setConfig(configs: List<MoneyConfig>): Observable<Unit> {
                // fromCallable defers the engine call until subscription. subscribeOn runs that
                // call on the Android main thread, and observeOn then delivers the result on the
                // io scheduler.
                return Observable.fromCallable {
                    MoneyEngine.getInstance().set(configs)
                }.subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.io())
            }

            /**
             * Uses the same thread pattern as setConfig.
             */
            override fun getMoneyConfig(): Observable<MoneyConfig> {
                return Observable.fromCallable {
                    MoneyEngine.getInstance().gameMoney()
                }.subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(Schedulers.io())
            }
        }
    }
}
