/*
 * Contract for reading current purchases as one list and for ending the client connection.
 */
package ru.fenranor.lingo.common.source.premium

import ru.fenranor.lingo.common.model.PremiumPurchaseDTO

import rx.Observable

interface PremiumInAppSource {
    fun getPremium(): Observable<List<PremiumPurchaseDTO>>
    fun endConnection(): Observable<Unit>
}
