/*
 * Presenter for the premium subscription screen that turns use-case streams into calls on its
 * View. Each public method starts one RxJava stream and keeps its Subscription in a field of its
 * own. A repeat call is ignored while that stream is still active, and the handle is also added to
 * the inherited subscription. Product loading and the buy check run on the io scheduler and report
 * on the main thread. The purchase and end-connection streams run on whatever thread their sources
 * emit on, and onActivityResult blocks until the use case answers.
 */
package ru.fenranor.lingo.premium_subscriptions

import android.content.Intent
import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.model.PremiumProductDTO
import ru.fenranor.lingo.common.model.PremiumPurchaseDTO
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.premium_subscriptions.model.BuySubscriptionDTO
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class PremiumSubscriptionsPresenter @Inject constructor(
    private val premiumSubscriptionsUseCase: PremiumSubscriptionsUseCase,
    private val premiumEndConnectionUseCase: PremiumEndConnectionUseCase
) :
    PresenterImpl<PremiumSubscriptionsPresenter.View>() {

    /**
     * One handle per request kind; a handle that is non-null and not yet unsubscribed marks that
     * request as still in flight.
     */
    private var getSubscriptionsSub: Subscription? = null
    private var buySubscriptionSub: Subscription? = null
    private var purchasedSub: Subscription? = null
    private var endConnectionSub: Subscription? = null

    fun getSubscriptions() {
        // Returns early while an earlier load is still active, so repeated calls do not start
        // parallel loads; once that stream has ended and is unsubscribed, a new call loads again.
        if (getSubscriptionsSub != null && getSubscriptionsSub?.isUnsubscribed == false) return

        getSubscriptionsSub =
            premiumSubscriptionsUseCase
                .getSubscriptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.onGetSubscriptionsRequested() }
                .subscribe(object : ObserverImpl<List<PremiumProductDTO>>(CrashlyticsBehavior(view)) {
                    // The whole product list arrives in a single emission, because the use case
                    // gathers the products with toList.
                    override fun onNext(dtos: List<PremiumProductDTO>) {
                        view?.onGetSubscriptionsSuccess(dtos)
                    }

                    override fun getRequestCode() = SUBSCRIPTIONS_GET_REQUEST_CODE
                })
        subscription.add(getSubscriptionsSub)
    }

    fun tryBuySubscription(dto: PremiumProductDTO) {
        if (buySubscriptionSub != null && buySubscriptionSub?.isUnsubscribed == false) return

        buySubscriptionSub = premiumSubscriptionsUseCase
            .tryBuySubscription(dto)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<BuySubscriptionDTO>(CrashlyticsBehavior(view)) {
                override fun onNext(dto: BuySubscriptionDTO) {
                    // Only two outcomes reach the view: authorized and premium shows the premium
                    // state, and unauthorized asks for login; for example, authorized=true with
                    // premium=false, the case where a purchase was started, makes no view call
                    // here.
                    when {
                        (dto.authorized && dto.premium) -> {
                            view?.onIsPremium()
                        }
                        (!dto.authorized) -> {
                            view?.showAuthDialog()
                        }
                    }
                }

                override fun getRequestCode() = SUBSCRIPTION_BUY_REQUEST_CODE
            })
        subscription.add(buySubscriptionSub)
    }

    /**
     * Listens for purchase events from the purchase source; no schedulers are set, so
     * onPurchaseSuccess runs on the thread that source emits on.
     */
    fun subscribe() {
        if (purchasedSub != null && purchasedSub?.isUnsubscribed == false) return

        purchasedSub = premiumSubscriptionsUseCase
            .subscribePurchase()
            .subscribe(object : ObserverImpl<PremiumPurchaseDTO>(CrashlyticsBehavior(view)) {
                override fun onNext(dto: PremiumPurchaseDTO) {
                    view?.onPurchaseSuccess(dto)
                }

                override fun getRequestCode() = SUBSCRIPTION_PURCHASED_REQUEST_CODE
            })
        subscription.add(purchasedSub)
    }

    fun endConnection() {
        if (endConnectionSub != null && endConnectionSub?.isUnsubscribed == false) return

        endConnectionSub = premiumEndConnectionUseCase
            .endConnection()
            .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                // The emitted Unit carries no data, so nothing is done with it.
                override fun onNext(unit: Unit) {}
                override fun getRequestCode() = END_CONNECTION_REQUEST_CODE
            })
        subscription.add(endConnectionSub)
    }

    /**
     * Blocks the calling thread until the use case emits its first Boolean, which is returned
     * unchanged; first() throws if the stream completes without emitting.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return premiumSubscriptionsUseCase.onActivityResult(requestCode, resultCode, data)
            .toBlocking()
            .first()
    }

    /**
     * Each callback is invoked through the nullable view reference, so a call made while no view
     * is attached is skipped.
     */
    interface View : MvpView {
        fun showAuthDialog()
        fun onGetSubscriptionsRequested()
        fun onGetSubscriptionsSuccess(dtos: List<PremiumProductDTO>)
        fun onIsPremium()
        fun onPurchaseSuccess(dto: PremiumPurchaseDTO)
    }

    companion object {
        /**
         * Each observer returns one of these from getRequestCode, so the four requests have
         * distinct codes.
         */
        const val SUBSCRIPTIONS_GET_REQUEST_CODE = 1
        const val SUBSCRIPTION_BUY_REQUEST_CODE = 2
        const val SUBSCRIPTION_PURCHASED_REQUEST_CODE = 3
        const val END_CONNECTION_REQUEST_CODE = 4
    }
}
