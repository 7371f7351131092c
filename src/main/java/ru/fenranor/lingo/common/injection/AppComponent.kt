/*
 * Dagger root component assembled from six modules, whose @Singleton bindings live once per
 * component instance. Its provision methods let code outside the graph fetch shared objects. It
 * also field-injects one activity type.
 */
package ru.fenranor.lingo.common.injection

import android.app.Application

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import dagger.Component

import javax.inject.Named
import javax.inject.Singleton

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.Settings
import ru.fenranor.lingo.app.activity.NeedToRepeatActivity
import ru.fenranor.lingo.common.clients.GameServerClient
import ru.fenranor.lingo.common.clients.GameServerResponse
import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.clients.REST.ConfigService
import ru.fenranor.lingo.common.clients.REST.LoginService
import ru.fenranor.lingo.common.clients.REST.PremiumService
import ru.fenranor.lingo.common.clients.REST.UpdatesService
import ru.fenranor.lingo.common.clients.greendao.DBClient
import ru.fenranor.lingo.common.clients.storage.LessonCategoriesContentStorage
import ru.fenranor.lingo.common.injection.modules.AnalyticsModule
import ru.fenranor.lingo.common.injection.modules.AndroidModule
import ru.fenranor.lingo.common.injection.modules.GameServerModule
import ru.fenranor.lingo.common.injection.modules.MemoryStorageModule
import ru.fenranor.lingo.common.injection.modules.PreferencesModule
import ru.fenranor.lingo.common.injection.modules.RestServicesModule

import rx.subjects.PublishSubject

@Singleton
@Component(modules = [
        PreferencesModule::class,
        RestServicesModule::class,
        AndroidModule::class,
        AnalyticsModule::class,
        GameServerModule::class,
        MemoryStorageModule::class
])
interface AppComponent {
    fun inject(activity: NeedToRepeatActivity)


    fun getApp(): LingoApp
    fun getApplication(): Application
    fun getPreferencesClient(): PreferencesClient
    fun getSettings(): Settings
    fun getLoginService(): LoginService
    fun getUpdatesService(): UpdatesService
    fun getSubscriptionsService(): PremiumService
    fun getConfigService(): ConfigService
    @Named("simple_gson") fun getGson(): Gson
    fun getDBClient(): DBClient
    fun getFBAnalytics(): FirebaseAnalytics
    fun getAppsFlyer(): AppsFlyerLib

    /**
     * Because the storage is a singleton, content set by one caller is what every other caller
     * reads.
     */
    fun getLessonCategoriesContentStorage(): LessonCategoriesContentStorage

    fun getGameServerClient(): GameServerClient
    /**
     * Exposes the PublishSubject<GameServerResponse> binding, the same type both game-server
     * client providers take as input.
     */
    fun getPusblishSubject(): PublishSubject<GameServerResponse>
}
