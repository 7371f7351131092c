/*
 * Supplies per-component instances of the in-app billing client and the job dispatcher, both built
 * from the Context given to the module.
 */
package ru.fenranor.lingo.premium_acknowledge_job.injection

import android.content.Context

import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.in_app.BillingProcessorClient
import ru.fenranor.lingo.common.clients.in_app.InAppClient
import ru.fenranor.lingo.common.injection.ViewScope

/**
 * Because the constructor takes a Context argument, the component builder must be given this
 * module explicitly.
 */
@Module
class PremiumAcknowledgeJobModule(private val context: Context) {
    @Provides
    @ViewScope
    fun provideBillingProcessorClient(): InAppClient = BillingProcessorClient(context)

    @Provides
    @ViewScope
    fun provideDispatcher() = FirebaseJobDispatcher(GooglePlayDriver(context))
}
