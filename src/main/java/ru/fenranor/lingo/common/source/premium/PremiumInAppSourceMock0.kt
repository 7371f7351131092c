/*
 * Dagger module supplying a PremiumInAppSource that reports no purchases while still ending the
 * real client connection.
 */
package ru.fenranor.lingo.common.source.premium

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.in_app.InAppClient
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.model.PremiumPurchaseDTO

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

@Module
class PremiumInAppSourceMock0 {

    @Provides
    @ViewScope
    fun provide(inAppClient: InAppClient): PremiumInAppSource {
        return object : PremiumInAppSource {
            override fun getPremium(): Observable<List<PremiumPurchaseDTO>> {
                // Emits one empty list without touching inAppClient, so callers see no purchases.
                return Observable.just(emptyList())
            }

            override fun endConnection(): Observable<Unit> {
                // Same as the non-mock source: delegates to the client, subscribed on the main
                // thread.
                return inAppClient.endConnection().subscribeOn(AndroidSchedulers.mainThread())
            }
        }
    }
}
