/*
 * Dagger module that provides a PremiumProductInAppSource backed by InAppClient. Product lookups
 * become PremiumProductDTO values delivered on the Android main thread, and purchase results pass
 * straight through. Under @ViewScope, one instance is kept per component.
 */
package ru.fenranor.lingo.premium_subscriptions.source

import android.content.Intent
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.in_app.InAppClient
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.model.PremiumProductDTO
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

@Module
class PremiumProductInAppSourceImpl {
    @Provides
    @ViewScope
    fun provide(inAppClient: InAppClient): PremiumProductInAppSource {
        return object : PremiumProductInAppSource {
            override fun getProduct(productId: String): Observable<PremiumProductDTO> {
                // Null SKU details are dropped before mapping, so an unknown product emits nothing
                // rather than building a DTO from null.
                return inAppClient.getSkuDetails(productId)
                        .filter { details -> details != null }
                        .map { details -> PremiumProductDTO(details) }
                        .observeOn(AndroidSchedulers.mainThread())
            }

            /**
             * Delegates unchanged, with no scheduler switch, so results arrive on whatever thread
             * the client emits on.
             */
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Observable<Boolean> {
                return inAppClient.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
