/*
 * Lists the premium subscription offers the presenter fetches, lets the user pick one and buy it,
 * and after a completed purchase schedules a job that carries the purchase data, then closes.
 * onCreate attaches the presenter, sizes the layout, wires the terms links and then calls
 * getSubscriptions and subscribe. The presenter answers through the View callbacks: the bar is
 * shown while loading, rows are built on success, and the screen closes on purchase or when the
 * account is already premium. Billing results arrive through onActivityResult and go to the
 * presenter first, and onDestroy ends the connection before detaching.
 */
package ru.fenranor.lingo.premium_subscriptions

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.appsflyer.AppsFlyerLib
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.Lifetime
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

import ru.fenranor.lingo.R
import ru.fenranor.lingo.app.activity.BaseActivity
import ru.fenranor.lingo.app.helpers.UIHelper
import ru.fenranor.lingo.auth_dialog.AuthDialog
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.model.PremiumProductDTO
import ru.fenranor.lingo.common.model.PremiumPurchaseDTO
import ru.fenranor.lingo.premium_acknowledge_job.PremiumAcknowledgeJobService
import ru.fenranor.lingo.premium_subscriptions.injection.DaggerPremiumSubscriptionsComponent
import ru.fenranor.lingo.premium_subscriptions.injection.PremiumSubscriptionsModule
import ru.fenranor.lingo.sign_in.SignInActivity

/**
 * Activity offering premium subscriptions.
 * Allows user to chose subscription option and execute transaction.
 * On successful transaction schedules job to acknowledge transaction.
 */
class PremiumSubscriptionsActivity : BaseActivity(), PremiumSubscriptionsPresenter.View, AuthDialog.Listener {

    //region injection
    @Inject lateinit var presenter: PremiumSubscriptionsPresenter
    /**
     * Schedules the one-shot job in onPurchaseSuccess that receives the purchase extras.
     */
    @Inject lateinit var dispatcher: FirebaseJobDispatcher
    /**
     * Both analytics fields log the same "and_purchase" event on a completed purchase.
     */
    @Inject lateinit var fbAnalytics: FirebaseAnalytics
    @Inject lateinit var afAnalytics: AppsFlyerLib
    //endregion

    lateinit var container: ViewGroup
    /**
     * Made visible when subscriptions are requested, and hidden again on error, on loaded results
     * and on purchase.
     */
    lateinit var bar: View

    override fun inject(component: AppComponent) {
        DaggerPremiumSubscriptionsComponent.builder()
                .appComponent(component)
                .premiumSubscriptionsModule(PremiumSubscriptionsModule(this, this))
                .build()
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium_subscriptions)
        // Attached before getSubscriptions and subscribe run at the end of onCreate, so their
        // callbacks have a view to reach.
        presenter.attach(this)

        UIHelper.setToolBarColor(this, R.color.app_blue)

        findViewById<View>(R.id.premium_subscriptions_btn_close)
                .setOnClickListener { finish() }
        container = findViewById(R.id.premium_subscriptions_container)
        bar = findViewById(R.id.premium_subscriptions_bar)
        // The empty listener makes the bar clickable, so while it is visible it takes the taps
        // meant for the rows beneath it.
        bar.setOnClickListener { }

        // once the root is measured, size the top container to the root height minus the terms inset
        val parent = findViewById<ConstraintLayout>(R.id.premium_subscriptions_root)
        parent.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val viewHeight = findViewById<ConstraintLayout>(R.id.premium_subscriptions_root).height
                        // A height of 0 means the root has not been measured yet, so the listener
                        // stays registered until a real layout pass. For example, a 1920 px root
                        // with a 200 px inset gives the top container 1720 px.
                        if (viewHeight == 0) return

                        // Removed before changing layoutParams, so the sizing runs once and is not
                        // repeated by the layout pass that the change triggers.
                        findViewById<ConstraintLayout>(R.id.premium_subscriptions_root)
                                .viewTreeObserver.removeOnGlobalLayoutListener(this)

                        val params = findViewById<ConstraintLayout>(R.id.premium_subscriptions_container_top).layoutParams
                        params.height = viewHeight - resources.getDimensionPixelOffset(R.dimen.premium_subscriptions_terms_inset)

                        findViewById<ConstraintLayout>(R.id.premium_subscriptions_container_top).layoutParams = params
                    }
                }
        )

        // setup links
        findViewById<TextView>(R.id.premium_subscriptions_terms_link_0)
                .setOnClickListener {
                    var url = Intent(Intent.ACTION_VIEW)
                    url.data = Uri.parse(getString(R.string.link_1))
                    // Opens the link only if some activity can handle it; with no match the tap
                    // does nothing, and startActivity never runs without a handler.
                    val intentInfoList = packageManager.queryIntentActivities(url, PackageManager.MATCH_ALL)
                    if (intentInfoList.isNotEmpty()) {
                        startActivity(url)
                    }
                }

        findViewById<TextView>(R.id.premium_subscriptions_terms_link_1)
                .setOnClickListener {
                    var url = Intent(Intent.ACTION_VIEW)
                    url.data = Uri.parse(getString(R.string.link_2))
                    val intentInfoList = packageManager.queryIntentActivities(url, PackageManager.MATCH_ALL)
                    if (intentInfoList.isNotEmpty()) {
                        startActivity(url)
                    }
                }

        presenter.getSubscriptions()
        presenter.subscribe()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The presenter returns true when it handled the result itself; only unhandled results
        // reach the base class.
        if (!presenter.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        // Ends the connection first, while the presenter is still attached, then detaches the
        // view.
        presenter.endConnection()
        presenter.detach(this)
        super.onDestroy()
    }

    override fun eventBusNeeded() = false

    override fun onAuthDialogOk() {
        startActivity(Intent(this, SignInActivity::class.java))
    }

    //region MVP
    override fun onUnknownError(requestCode: Int) {
        bar.visibility = View.GONE
    }

    override fun onGetSubscriptionsRequested() {
        bar.visibility = View.VISIBLE
    }

    /**
     * Adds one row per product in list order, appending to any rows already in the container.
     */
    override fun onGetSubscriptionsSuccess(dtos: List<PremiumProductDTO>) {
        bar.visibility = View.GONE
        for (i in 0 until dtos.size) {
            val dto = dtos[i]
            val item = layoutInflater.inflate(R.layout.item_premium_subscription, container, false)
            // The last row's bottom margin is zeroed so the list ends flush. The cast relies on
            // the container giving LinearLayout params to rows inflated against it.
            if (i == dtos.size - 1) {
                val lp = item.layoutParams as LinearLayout.LayoutParams
                lp.bottomMargin = 0
                item.layoutParams = lp
            }
            // Maps each known product id to a duration label, and any id not listed falls through
            // to the 12-month label.
            val durationText = when (dto.skuDetails.productId) {
                "lingo.subscription2.6months" -> R.string.subs_6months

                "lingo.subscription3",
                "lingo.subscription2.1month" -> R.string.subs_1month

                "lingo.subscription",
                "lingo.subscription2.3months" -> R.string.subs_3months

                else -> R.string.subs_12months
            }
            val priceNo = dto.skuDetails.priceValue
            // Turns the full price into a price per month, using the same id groups as above. For
            // a 6-month product priced 1200 this gives 1200/6 = 200, and the daily figure shown is
            // 200/30.
            val priceSumDaily = when (dto.skuDetails.productId) {
                "lingo.subscription2.6months" -> priceNo/6

                "lingo.subscription3",
                "lingo.subscription2.1month" -> priceNo

                "lingo.subscription",
                "lingo.subscription2.3months" -> priceNo/3

                else -> priceNo/12
            }
            val priceSum = getString(R.string.item_premium_subscriptions_price, priceNo, dto.skuDetails.currency)
            val priceSumDailyText = getString(R.string.item_premium_subscriptions_daily_price, priceSumDaily/30, dto.skuDetails.currency)

            item.findViewById<TextView>(R.id.item_premium_subscription_duration).setText(durationText)
            item.findViewById<TextView>(R.id.item_premium_subscription_price).text = priceSum
            item.findViewById<TextView>(R.id.item_premium_subscription_price_daily).text = priceSumDailyText

            // Unchecks every row that implements Checkable, checks this one, then starts the
            // purchase for its product.
            item.setOnClickListener {
                // This index shadows the outer loop's i and runs over all current children.
                for (i in 0 until container.childCount) {
                    (container.getChildAt(i) as? Checkable)?.setChecked(false)
                }
                (item as? Checkable)?.setChecked(true)
                presenter.tryBuySubscription(dto)
            }
            container.addView(item)
        }
    }

    /**
     * Hides the bar, logs the purchase to both analytics services, schedules the job and closes
     * the screen.
     */
    override fun onPurchaseSuccess(dto: PremiumPurchaseDTO) {
        bar.visibility = View.GONE

        // AppsFlyer and Firebase statistics
        fbAnalytics.logEvent("and_purchase", null)
        afAnalytics.trackEvent(this, "and_purchase", null)

        // Carries the purchase time, product id and token into the job under these keys.
        val extras = Bundle()
        extras.putLong("PURCHASE_TIME_KEY", dto.time)
        extras.putString("PURCHASE_PRODUCT_ID_KEY", dto.productId)
        extras.putString("PURCHASE_TOKEN_KEY", dto.purchaseToken)

        // A one-off job that is kept across device restarts by Lifetime.FOREVER. With a fixed tag
        // and setReplaceCurrent, a new schedule replaces any pending job that has this tag.
        val job = dispatcher.newJobBuilder()
                .setService(PremiumAcknowledgeJobService::class.java)
                .setTag("PremiumAcknowledgeJobService")
                .setRecurring(false)
                .setLifetime(Lifetime.FOREVER)
                .setReplaceCurrent(true)
                .setExtras(extras)
                .build()
        dispatcher.schedule(job)

        finish()
    }

    /**
     * Asks the user to sign in; pressing OK leads to onAuthDialogOk and the sign-in screen.
     */
    override fun showAuthDialog() {
        val message = getString(R.string.not_signed_in_dialog_message)
        AuthDialog.newInstance(message)
                .show(supportFragmentManager, "AuthDialog")
    }

    /**
     * Closes the screen without offering products, because the account already has premium.
     */
    override fun onIsPremium() {
        Toast.makeText(this, "Your account is already a premium one", Toast.LENGTH_LONG).show()
        finish()
    }
    //endregion
}
