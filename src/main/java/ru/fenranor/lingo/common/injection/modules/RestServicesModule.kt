/*
 * Provides the app's REST stack as singletons: named interceptors feed one OkHttpClient, and that
 * client with the Expose-only Gson builds two Retrofit instances. The config and premium services
 * are created from the backend one. Each consumer parameter must carry the same @Named constant as
 * the provider it wants.
 */
package ru.fenranor.lingo.common.injection.modules

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.fenranor.lingo.ServerHost
import ru.fenranor.lingo.app.api.HttpCurlInterceptor
import ru.fenranor.lingo.app.api.REST
import ru.fenranor.lingo.common.clients.REST.ConfigService
import ru.fenranor.lingo.common.clients.REST.LoginService
import ru.fenranor.lingo.common.clients.REST.PremiumService
import ru.fenranor.lingo.common.clients.REST.UpdatesService
import ru.fenranor.lingo.game.game.BuildVersionHeaderInterceptor

/**
 * The backend's REST services, set up as REST.java sets up its own: the build-version header,
 * header logging and the curl dump, 30 s limits, and a Gson that reads only @Expose fields.
 * Login and updates are REST's own wrappers, so they share its timeouts and retries.
 */
@Module
class RestServicesModule {

    @Provides @Singleton @Named(REST_GSON)
    fun provideGson(): Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

    @Provides @Singleton @Named(HTTP_CURL_INTERCEPTOR)
    fun provideHttpCurlInterceptor(): Interceptor = HttpCurlInterceptor()

    /**
     * HEADERS logs the request and response lines with their headers, never the bodies.
     */
    @Provides @Singleton @Named(LOGGING_INTERCEPTOR)
    fun provideLoggingInterceptor(): Interceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.HEADERS }

    /**
     * Added first, so whatever it changes on the request is already there when the logging and
     * curl interceptors see it.
     */
    @Provides @Singleton @Named(VERSION_HEADER_INTERCEPTOR)
    fun provideVersionHeaderInterceptor(): Interceptor = BuildVersionHeaderInterceptor()

    /**
     * Interceptors run in REST.java's order: version header, then logging, then the curl dump.
     */
    @Provides @Singleton
    fun provideOkHttpClient(
        @Named(VERSION_HEADER_INTERCEPTOR) versionHeaderInterceptor: Interceptor,
        @Named(LOGGING_INTERCEPTOR) loggingInterceptor: Interceptor,
        @Named(HTTP_CURL_INTERCEPTOR) httpCurlInterceptor: Interceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(versionHeaderInterceptor)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(httpCurlInterceptor)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    /** The backend API, REST.java's first base URL. */
    @Provides @Singleton @Named(RAW_RETROFIT)
    fun provideRawRetrofit(okHttpClient: OkHttpClient, @Named(REST_GSON) gson: Gson): Retrofit =
        retrofit(ServerHost.url("https://api.wordcards.example/Lingo/API/"), okHttpClient, gson)

    /** The media API (radio and TV), REST.java's second base URL. */
    @Provides @Singleton @Named(MEDIA_RETROFIT)
    fun provideMediaRetrofit(httpClient: OkHttpClient, @Named(REST_GSON) gson: Gson): Retrofit =
        retrofit(ServerHost.url("https://api.wordcards.example/game/basic/web/"), httpClient, gson)

    /**
     * Config and premium calls go through this module's client, so they get the interceptors and
     * 30 s limits set above, and both use the backend base URL.
     */
    @Provides @Singleton
    fun provideConfigService(@Named(RAW_RETROFIT) retrofit: Retrofit): ConfigService =
        retrofit.create(ConfigService::class.java)

    @Provides @Singleton
    fun provideSubscriptionsService(@Named(RAW_RETROFIT) retrofit: Retrofit): PremiumService =
        retrofit.create(PremiumService::class.java)

    /**
     * Taken from REST's singleton rather than built here, so none of this module's interceptors or
     * timeouts reach login calls.
     */
    @Provides @Singleton
    fun provideLoginService(): LoginService = REST.getInstance().login

    @Provides @Singleton
    fun provideUpdateService(): UpdatesService = REST.getInstance().update

    /**
     * The Rx call adapter lets service methods return rx Observables, and the converter parses
     * bodies with the Gson passed in.
     */
    private fun retrofit(baseUrl: String, client: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()

    /**
     * Qualifier names: with three Interceptor and two Retrofit bindings, an unqualified request
     * for either type has no single binding to resolve to.
     */
    companion object {
        const val REST_GSON = "rest_gson"
        const val HTTP_CURL_INTERCEPTOR = "http_curl_interceptor"
        const val LOGGING_INTERCEPTOR = "logging_interceptor"
        const val VERSION_HEADER_INTERCEPTOR = "version_header_interceptor"
        const val RAW_RETROFIT = "raw_retrofit"
        const val MEDIA_RETROFIT = "media_retrofit"
    }
}
