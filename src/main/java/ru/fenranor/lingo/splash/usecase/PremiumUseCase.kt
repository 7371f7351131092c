/*
 * Decides and stores the premium flag. A locally stored true ends the chain at once. Otherwise the
 * user is fetched, the server check and the in-app store query run together through zip, and their
 * combined answer is written back to the local source. Any error is swallowed into a single Unit.
 */
package ru.fenranor.lingo.splash.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumInAppSource
import ru.fenranor.lingo.common.source.premium.PremiumLocalSource
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSource
import ru.fenranor.lingo.common.usecase.PremiumUserUseCase

import rx.Observable
import rx.schedulers.Schedulers

@ViewScope
class PremiumUseCase @Inject constructor(
        val premiumUserUseCase: PremiumUserUseCase,
        val premiumRemoteSource: PremiumRemoteSource,
        val premiumInAppSource: PremiumInAppSource,
        val premiumLocalSource: PremiumLocalSource
) {
    /**
     * Emits Unit on every path, so callers learn only that the check finished, not its outcome.
     * Downstream work is moved to the io scheduler.
     */
    fun checkPremium(): Observable<Unit> = premiumLocalSource
            .isPremium()
            .concatMap {
                if (!it) {
                    premiumUserUseCase.getUser().concatMap { userDto ->
                        Observable
                                .zip(
                                        premiumRemoteSource.isPremium(userDto),
                                        premiumInAppSource
                                                .getPremium()
                                                .observeOn(Schedulers.io()),
                                        { left, right -> Pair(left, right) }
                                )
                                .concatMap { pair ->
                                    if (pair.first) {
                                        // The server already reports premium, so only the local
                                        // flag is set and the server is not written to.
                                        premiumLocalSource.setPremium(true)
                                    } else if (!pair.second.isEmpty() && userDto.userId.toInt() != -1) {
                                        // purchase found in the store but not on the server: mark locally and report it
                                        premiumLocalSource.setPremium(true)
                                                .concatMap { premiumRemoteSource.setPremium(userDto, pair.second[0]) }
                                                .map { Unit }
                                    } else {
                                        // Reached when neither source reports premium, or when the
                                        // store has a purchase but userId is -1; the local flag is
                                        // cleared.
                                        premiumLocalSource.setPremium(false)
                                    }
                                }
                    }
                } else {
                    Observable.just(Unit)
                }
            }
            .onErrorReturn {}
            .observeOn(Schedulers.io())
}
