/*
 * Gives its component, under @ViewScope, an InAppClient backed by BillingProcessorClient, the
 * passed Activity and a FirebaseJobDispatcher running on GooglePlayDriver.
 */
package ru.fenranor.lingo.premium_subscriptions.injection

import android.app.Activity
import android.content.Context
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.in_app.BillingProcessorClient
import ru.fenranor.lingo.common.clients.in_app.InAppClient
import ru.fenranor.lingo.common.injection.ViewScope

/**
 * The purchase flow needs the activity itself, the rest a context.
 */
@Module
class PremiumSubscriptionsModule(private val context: Context, private val activity: Activity) {

    @Provides
    @ViewScope
    fun provideBillingProcessorClient(): InAppClient = BillingProcessorClient(context)

    @Provides
    @ViewScope
    fun provideActivity(): Activity = activity

    /**
     * Like the billing client, the dispatcher is built from context; only provideActivity hands
     * out activity.
     */
    @Provides
    @ViewScope
    fun provideDispatcher(): FirebaseJobDispatcher = FirebaseJobDispatcher(GooglePlayDriver(context))
}
