/*
 * Marks the user premium in local storage, then loads the current user and sends the purchase to
 * the remote source, returning one Observable<Unit> that completes when all three steps finish.
 */
package ru.fenranor.lingo.premium_remote_job

import javax.inject.Inject

import rx.Observable

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.model.PremiumPurchaseDTO
import ru.fenranor.lingo.common.source.premium.PremiumLocalSource
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSource
import ru.fenranor.lingo.common.usecase.PremiumUserUseCase

@ViewScope
class PremiumRemoteJobUseCase @Inject constructor(
    private val premiumUserUseCase: PremiumUserUseCase,
    private val premiumRemoteSource: PremiumRemoteSource,
    private val premiumLocalSource: PremiumLocalSource,
) {
    fun setPremium(purchaseDto: PremiumPurchaseDTO): Observable<Unit> {
        // concatMap runs the steps strictly in order, so the remote call starts only after the
        // local flag is written and the user is loaded; any error stops the later steps.
        return premiumLocalSource.setPremium(true)
            .concatMap { premiumUserUseCase.getUser() }
            .concatMap { user -> premiumRemoteSource.setPremium(user, purchaseDto) }
            .map {  }
    }
}
