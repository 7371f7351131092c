/*
 * Contract for starting a purchase of a product and for observing purchases as they are reported.
 */
package ru.fenranor.lingo.common.source.premium

import ru.fenranor.lingo.common.model.PremiumProductDTO
import ru.fenranor.lingo.common.model.PremiumPurchaseDTO

import rx.Observable

interface PremiumInAppPurchaseSource {
    fun purchase(dto: PremiumProductDTO): Observable<Unit>
    fun subscribe(): Observable<PremiumPurchaseDTO>
}
