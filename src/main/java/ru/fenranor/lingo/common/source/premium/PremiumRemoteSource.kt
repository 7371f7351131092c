/*
 * Contract for asking the server whether a user is premium and for reporting a purchase, both
 * returning the server's premium flag.
 */
package ru.fenranor.lingo.common.source.premium

import ru.fenranor.lingo.common.model.PremiumPurchaseDTO
import ru.fenranor.lingo.common.model.PremiumUserDTO

import rx.Observable

interface PremiumRemoteSource {
    fun isPremium(userDto: PremiumUserDTO): Observable<Boolean>
    fun setPremium(userDto: PremiumUserDTO, purchaseDto: PremiumPurchaseDTO): Observable<Boolean>
}
