/*
 * Exposes the premium in-app source's connection shutdown as a use case, passing its Observable
 * through unchanged.
 */
package ru.fenranor.lingo.common.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumInAppSource

import rx.Observable

@ViewScope
class PremiumEndConnectionUseCase @Inject constructor(private val premiumInAppSource: PremiumInAppSource) {

    fun endConnection(): Observable<Unit> {
        return premiumInAppSource.endConnection()
    }
}
