/*
 * Dagger module supplying a PremiumRemoteSource over PremiumService, where both methods call
 * checkPurchase and map the response's is_premium field to a Boolean.
 */
package ru.fenranor.lingo.common.source.premium

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.REST.PremiumService
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.model.PremiumPurchaseDTO
import ru.fenranor.lingo.common.model.PremiumUserDTO

import rx.Observable

@Module
class PremiumRemoteSourceImpl {

    @Provides
    @ViewScope
    fun provide(premiumService: PremiumService): PremiumRemoteSource {
        return object : PremiumRemoteSource {

            override fun isPremium(userDto: PremiumUserDTO): Observable<Boolean> {
                // Only userId is filled; OS, product and token are null and time is 0. An
                // is_premium of 1 gives true, any other value false.
                return premiumService.checkPurchase(userDto.userId, null, 0L, null, null).map { response -> response.is_premium == 1 }
            }

            /**
             * Integer division truncates the milliseconds: a time of 5999 is sent as 5.
             */
            override fun setPremium(userDto: PremiumUserDTO, purchaseDto: PremiumPurchaseDTO): Observable<Boolean> {
                // purchase time is sent in seconds
                return premiumService.checkPurchase(userDto.userId, OS, purchaseDto.time / 1000, purchaseDto.productId, purchaseDto.purchaseToken)
                        .map { response -> response.is_premium == 1 }
            }
        }
    }

    companion object {
        /**
         * Platform string sent as the OS argument only when reporting a purchase.
         */
        const val OS = "android"
    }
}
