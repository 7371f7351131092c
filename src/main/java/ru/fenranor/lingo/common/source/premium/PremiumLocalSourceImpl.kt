/*
 * Dagger module supplying a PremiumLocalSource that reads and writes the premium flag on the
 * Controller singleton. Each call wraps its work in fromCallable, so nothing runs until
 * subscription.
 */
package ru.fenranor.lingo.common.source.premium

import android.util.Log

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.Controller
import ru.fenranor.lingo.common.injection.ViewScope

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class PremiumLocalSourceImpl {
    @Provides
    @ViewScope
    fun provideControllerPurchaseSource(): PremiumLocalSource {
        return object : PremiumLocalSource {

            override fun setPremium(value: Boolean): Observable<Unit> {
                // The callable runs on the main thread because of subscribeOn, while observeOn
                // hands the Unit result to an io thread.
                return Observable.fromCallable {
                    Log.d("in-app", "setPremium called, value - $value")
                    Controller.getInstance().setPurchased(value)
                }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
            }

            override fun isPremium(): Observable<Boolean> {
                return Observable.fromCallable {
                    // Read on the main thread; the Boolean reaches subscribers on an io thread.
                    Controller.getInstance().isPurchased()
                }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
            }

        }
    }
}
