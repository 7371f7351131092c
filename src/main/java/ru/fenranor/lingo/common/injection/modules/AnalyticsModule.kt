/*
 * Hands the Firebase and AppsFlyer SDK instances to the graph as singletons.
 */
package ru.fenranor.lingo.common.injection.modules

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.fenranor.lingo.LingoApp

@Module
class AnalyticsModule() {

    /**
     * Passes the application context, so no Activity context reaches the SDK.
     */
    @Provides
    @Singleton
    fun provideFBAnalytics(application: LingoApp): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(application.applicationContext)

    @Provides
    @Singleton
    fun provideAppsFlyer(): AppsFlyerLib =
        AppsFlyerLib.getInstance()
}
