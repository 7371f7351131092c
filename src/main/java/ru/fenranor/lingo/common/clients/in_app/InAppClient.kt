/*
 * Declares the in-app billing contract: the product ids with their store type, and calls for
 * purchase state, product details, buying, acknowledging and ending the connection, each returning
 * an RxJava Observable. A purchase needs the SkuDetails that getSkuDetails emits, plus an
 * Activity. The Activity's result is then passed back through onActivityResult.
 */
package ru.fenranor.lingo.common.clients.in_app

import android.app.Activity
import android.content.Intent

import com.anjlab.android.iab.v3.SkuDetails

import ru.fenranor.lingo.common.model.PremiumPurchaseDTO

import rx.Observable
import rx.subjects.PublishSubject

interface InAppClient {

    companion object {
        const val MONTH_1_SUBSCRIPTION_ID = "lingo.subscription3"
        const val MONTH_3_SUBSCRIPTION_ID = "lingo.subscription"
        const val YEAR_1_SUBSCRIPTION_ID = "lingo.subscription2"
        //2020
        const val MONTH_1_SUBSCRIPTION_2020_ID = "lingo.subscription2.1month"
        const val MONTH_3_SUBSCRIPTION_2020_ID = "lingo.subscription2.3months"
        const val MONTH_6_SUBSCRIPTION_2020_ID = "lingo.subscription2.6months"

        /**
         * PRODUCT_IDS maps each id to one of these two strings, so subscriptions and one-time
         * products can be told apart by lookup.
         */
        const val SUBSCRIPTION_TYPE = "subs"
        const val IN_APP_TYPE = "in_app"

        const val REMOVE_RESTRICTED_ACCESS_PRODUCT_ID = "remove_restricted_access_1"

        /**
         * Holds seven ids: six map to SUBSCRIPTION_TYPE and one to IN_APP_TYPE. Being a HashMap,
         * iterating it does not follow the order written here.
         */
        val PRODUCT_IDS = hashMapOf(
            MONTH_1_SUBSCRIPTION_2020_ID to SUBSCRIPTION_TYPE,
            MONTH_3_SUBSCRIPTION_2020_ID to SUBSCRIPTION_TYPE,
            MONTH_6_SUBSCRIPTION_2020_ID to SUBSCRIPTION_TYPE,
            MONTH_1_SUBSCRIPTION_ID to SUBSCRIPTION_TYPE,
            MONTH_3_SUBSCRIPTION_ID to SUBSCRIPTION_TYPE,
            YEAR_1_SUBSCRIPTION_ID to SUBSCRIPTION_TYPE,
            REMOVE_RESTRICTED_ACCESS_PRODUCT_ID to IN_APP_TYPE
        )
    }

    fun isPurchased(type: String): Observable<PremiumPurchaseDTO>
    /**
     * A PublishSubject replays nothing, so only subscribers attached before a purchase is emitted
     * receive it.
     */
    val purchaseSubject: PublishSubject<PremiumPurchaseDTO>
    fun getSkuDetails(productId: String): Observable<SkuDetails>
    fun purchase(skuDetails: SkuDetails, activity: Activity): Observable<Unit>
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Observable<Boolean>
    fun endConnection(): Observable<Unit>
    fun acknowledge(purchaseToken: String): Observable<Unit>

}
