/*
 * Dagger module supplying a view-scoped PremiumInAppPurchaseSource that forwards both calls to the
 * injected InAppClient, tying purchases to the injected Activity, and subscribes on the Android
 * main thread.
 */
package ru.fenranor.lingo.common.source.premium

import android.app.Activity

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.in_app.InAppClient
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.model.PremiumProductDTO
import ru.fenranor.lingo.common.model.PremiumPurchaseDTO

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

@Module
class PremiumInAppPurchaseSourceImpl {

    @Provides
    @ViewScope
    fun provide(inAppClient: InAppClient, activity: Activity): PremiumInAppPurchaseSource {
        return object : PremiumInAppPurchaseSource {
            override fun purchase(dto: PremiumProductDTO): Observable<Unit> {
                // Subscription moves to the main thread whichever thread the caller subscribes
                // from.
                return inAppClient.purchase(dto.skuDetails, activity).subscribeOn(AndroidSchedulers.mainThread())
            }

            override fun subscribe(): Observable<PremiumPurchaseDTO> {
                // Purchase details reach callers through this shared purchaseSubject, since
                // purchase() emits only Unit.
                return inAppClient.purchaseSubject.subscribeOn(AndroidSchedulers.mainThread())
            }
        }
    }
}
