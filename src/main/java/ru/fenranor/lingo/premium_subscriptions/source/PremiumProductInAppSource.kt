package ru.fenranor.lingo.premium_subscriptions.source

import android.content.Intent
import ru.fenranor.lingo.common.model.PremiumProductDTO
import rx.Observable

/**
 * Api для взаимодействия со сторонним сервисом billing.
 *
 * <p>
 * Обертка над {@link InAppClient}
 */
interface PremiumProductInAppSource {
    fun getProduct(productId: String): Observable<PremiumProductDTO>

    /**
     * Returns InAppClient's result Observable unchanged.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Observable<Boolean>
}
