/*
 * Dagger module supplying a view-scoped PremiumInAppSource backed by InAppClient, with both calls
 * subscribed on the Android main thread.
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
class PremiumInAppSourceImpl {

    @Provides
    @ViewScope
    fun provide(inAppClient: InAppClient): PremiumInAppSource {
        return object : PremiumInAppSource {
            override fun getPremium(): Observable<List<PremiumPurchaseDTO>> {
                // Queries "subs" first, then "in_app" after it completes; toList emits one
                // combined list once both finish, an empty list if neither yields anything, and no
                // list if either errors.
                return inAppClient.isPurchased("subs").concatWith(inAppClient.isPurchased("in_app")).toList().subscribeOn(AndroidSchedulers.mainThread())
            }

            override fun endConnection(): Observable<Unit> {
                return inAppClient.endConnection().subscribeOn(AndroidSchedulers.mainThread())
            }
        }
    }
}
