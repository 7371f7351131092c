/*
 * Wraps an anjlab BillingProcessor behind the InAppClient interface, exposing each billing call as
 * an RxJava 1 Observable. Every method except endConnection and acknowledge first runs
 * tryInitialize, then does its billing call inside concatMap so that call waits until the
 * processor is ready. Completed purchases arrive asynchronously through the handler callback and
 * are pushed into purchaseSubject, not returned by purchase(). endConnection releases the
 * processor and completes the subject, so it belongs at the end of the client's use.
 */
package ru.fenranor.lingo.common.clients.in_app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.anjlab.android.iab.v3.TransactionDetails
import ru.fenranor.lingo.common.model.PremiumPurchaseDTO
import rx.Emitter
import rx.Observable
import rx.subjects.PublishSubject

class BillingProcessorClient(val context: Context) : InAppClient {

    /**
     * A PublishSubject delivers only to observers subscribed when a value is emitted, and once
     * onError or onCompleted is called it emits nothing more.
     */
    override val purchaseSubject: PublishSubject<PremiumPurchaseDTO> = PublishSubject.create()

    /**
     * Stays null until the first tryInitialize and is replaced by a new processor whenever
     * initialization runs while it is not yet initialized.
     */
    private var billingProcessor: BillingProcessor? = null

    private fun tryInitialize(): Observable<Unit> {
        return Observable.create<Unit>({ emitter ->
            if (billingProcessor?.isInitialized == true) {
                Log.d("in-app", "already initialized")
                emitter.onNext(Unit)
                emitter.onCompleted()
            } else {
                billingProcessor = BillingProcessor.newBillingProcessor(context, null, object : BillingProcessor.IBillingHandler {
                    override fun onBillingInitialized() {
                        Log.d("in-app", "initialized")

                        emitter.onNext(Unit)
                        emitter.onCompleted()
                    }

                    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
                        if (details != null) {
                            // purchaseTime.time is the purchase Date in epoch milliseconds.
                            purchaseSubject.onNext(PremiumPurchaseDTO(details.purchaseInfo.purchaseData.purchaseTime.time, productId, details.purchaseInfo.purchaseData.purchaseToken))
                        }
                    }

                    override fun onPurchaseHistoryRestored() {

                    }

                    override fun onBillingError(errorCode: Int, error: Throwable?) {
                        // A billing error terminates both the purchase stream and the Observable
                        // waiting on initialization.
                        purchaseSubject.onError(error)
                        emitter.onError(error)
                    }
                })
                billingProcessor?.initialize()
            }
        }, Emitter.BackpressureMode.BUFFER)
    }

    override fun endConnection(): Observable<Unit> {
        // fromCallable is lazy, so nothing is released until the result is subscribed to.
        return Observable.fromCallable {
            billingProcessor?.release()
            purchaseSubject.onCompleted()
        }
    }

    override fun isPurchased(type: String): Observable<PremiumPurchaseDTO> {
        return tryInitialize().concatMap {
            // Refreshes the owned-purchase cache first; its result is ignored, and each key of
            // PRODUCT_IDS is then checked in turn.
            Observable.fromCallable { billingProcessor?.loadOwnedPurchasesFromGoogle() }.concatMap {
                Observable.from(InAppClient.PRODUCT_IDS.keys)
            }.concatMap { productId ->

                Observable.fromCallable {

                    // A product is looked up only when its PRODUCT_IDS value equals type. For
                    // example, with type "subs", a product mapped to "in_app" gives null and is
                    // dropped by the filter. Any other type string yields an empty stream.
                    if (type == "subs" && InAppClient.PRODUCT_IDS[productId] == type) {
                        billingProcessor?.getSubscriptionTransactionDetails(productId)
                    } else if (type == "in_app" && InAppClient.PRODUCT_IDS[productId] == type) {
                        billingProcessor?.getPurchaseTransactionDetails(productId)
                    } else {
                        null
                    }
                }.filter { it != null }
                    .map {
                        Log.d("in-app", "MATCH - $it")
                        // The product id comes from the purchase data, not from the map key.
                        PremiumPurchaseDTO(it!!.purchaseInfo.purchaseData.purchaseTime.time, it.purchaseInfo.purchaseData.productId, it.purchaseInfo.purchaseData.purchaseToken)
                    }

            }
        }
    }

    override fun getSkuDetails(productId: String): Observable<SkuDetails> {
        return tryInitialize().concatMap {
            Observable.fromCallable {
                Log.d("in-app", "getSkuDetailsObs called, productId - $productId")
                // This one id is looked up as a one-time product, and all other ids as
                // subscriptions.
                if (productId == "remove_restricted_access_1") {
                    billingProcessor?.getPurchaseListingDetails(productId)
                } else {
                    billingProcessor?.getSubscriptionListingDetails(productId)
                }

            }
        }
    }

    override fun purchase(skuDetails: SkuDetails, activity: Activity): Observable<Unit> {

        return tryInitialize().concatMap {
            Observable.fromCallable {
                // Emits once the purchase flow has been launched, not when it finishes; the
                // outcome comes through onActivityResult and purchaseSubject.
                if (skuDetails.isSubscription) {
                    billingProcessor?.subscribe(activity, skuDetails.productId)
                } else {
                    billingProcessor?.purchase(activity, skuDetails.productId)
                }
            }.map { Unit }
        }
    }

    override fun acknowledge(purchaseToken: String): Observable<Unit> {
        return Observable.fromCallable { }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Observable<Boolean> {
        return tryInitialize().concatMap {
            Observable.fromCallable {
                // Emits whether the processor handled this result; a handled purchase reaches
                // purchaseSubject through onProductPurchased.
                billingProcessor?.handleActivityResult(requestCode, resultCode, data)
            }
        }
    }


}
