/*
 * Forwards a purchase token to PremiumAcknowledgeSource and hands back the Observable<Unit> it
 * returns, adding no scheduling or error handling.
 */
package ru.fenranor.lingo.premium_acknowledge_job

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.premium_acknowledge_job.source.PremiumAcknowledgeSource

@ViewScope
class PremiumAcknowledgeJobUseCase
@Inject constructor(private val premiumAcknowledgeSource: PremiumAcknowledgeSource) {
    fun acknowledge(purchaseToken: String) = premiumAcknowledgeSource.acknowledge(purchaseToken)
}
