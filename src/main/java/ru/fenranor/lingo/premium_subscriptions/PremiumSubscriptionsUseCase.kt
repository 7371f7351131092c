/*
 * Gathers the data behind the premium subscription screen from the in-app product source, the
 * purchase source, the local premium flag and the authorization check. Product loading chains
 * three fixed product ids into one list. Buying checks authorization first and then the stored
 * premium flag before starting a purchase. Purchase events and activity results are passed
 * straight through from their sources.
 */
package ru.fenranor.lingo.premium_subscriptions

import android.content.Intent
import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.model.PremiumProductDTO
import ru.fenranor.lingo.common.model.PremiumPurchaseDTO
import ru.fenranor.lingo.common.source.premium.PremiumInAppPurchaseSource
import ru.fenranor.lingo.common.source.premium.PremiumLocalSource
import ru.fenranor.lingo.common.usecase.IsAuthorizedUseCase
import ru.fenranor.lingo.premium_subscriptions.model.BuySubscriptionDTO
import ru.fenranor.lingo.premium_subscriptions.source.PremiumProductInAppSource
import rx.Observable

@ViewScope
class PremiumSubscriptionsUseCase @Inject constructor(
    private val premiumProductInAppSource: PremiumProductInAppSource,
    internal val premiumInAppPurchaseSource: PremiumInAppPurchaseSource,
    private val isAuthorizedUseCase: IsAuthorizedUseCase,
    internal val premiumLocalSource: PremiumLocalSource
) {

    /**
     * concatWith subscribes to each lookup only after the previous one completes, and toList emits
     * one list after all three finish, ordered 1 month, 6 months, 3 months; an error in any lookup
     * fails the whole list.
     */
    fun getSubscriptions(): Observable<List<PremiumProductDTO>> {
        return premiumProductInAppSource
            .getProduct("lingo.subscription2.1month")
            .concatWith(premiumProductInAppSource.getProduct("lingo.subscription2.6months"))
            .concatWith(premiumProductInAppSource.getProduct("lingo.subscription2.3months"))
            .toList()
    }

    fun tryBuySubscription(dto: PremiumProductDTO): Observable<BuySubscriptionDTO> {
        // Traced outcomes: unauthorized gives (false, false) without reading the premium flag;
        // authorized and premium gives (true, true) with no purchase; authorized and not premium
        // calls purchase and maps each of its emissions to (true, false).
        return isAuthorizedUseCase
            .isAuthorized()
            .concatMap { isAuthorized ->
                if (isAuthorized) premiumLocalSource
                    .isPremium()
                    .concatMap { isPremium ->
                        if (isPremium) {
                            // isPremium is true on this branch, so the result is always (true,
                            // true).
                            Observable.just(BuySubscriptionDTO(isAuthorized, isPremium))
                        } else premiumInAppPurchaseSource
                            .purchase(dto)
                            .map { _ -> BuySubscriptionDTO(isAuthorized, isPremium) }
                    }
                else Observable.just(BuySubscriptionDTO(isAuthorized, false))
            }
    }

    fun subscribePurchase(): Observable<PremiumPurchaseDTO> {
        return premiumInAppPurchaseSource.subscribe()
    }

    /**
     * Returns the product source's Boolean stream unchanged, which the presenter then reads with a
     * blocking first().
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Observable<Boolean> {
        return premiumProductInAppSource.onActivityResult(requestCode, resultCode, data)
    }
}
