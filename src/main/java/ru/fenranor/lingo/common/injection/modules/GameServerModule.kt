package ru.fenranor.lingo.common.injection.modules

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import io.socket.client.IO

import java.security.KeyStore
import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

import ru.fenranor.lingo.common.clients.GameServerResponse
import ru.fenranor.lingo.game.game.GameGson

import rx.subjects.PublishSubject

/**
 * The game server connection, set up as GameServer.connect() does: the platform's trusted
 * certificates in a TLS context, a socket of its own (forceNew) and a 10 s connect timeout. All
 * server events go into one subject shared by the app. The client itself comes from
 * GameServerClientNew.
 */
@Module(includes = [GameServerClientNew::class])
class GameServerModule {

    private val trustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /** Plain Gson for the game's models; see GameGson for how it writes files. */
    @Provides @Singleton @Named("simple_gson")
    fun provideGson(): Gson = GameGson.create()

    @Provides @Singleton
    fun provideTrusts(): X509TrustManager = trustManager

    @Provides @Singleton
    fun provideSslContext(trustManager: X509TrustManager): SSLContext =
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }

    /**
     * The socket's HTTP client uses the TLS context. Its read timeout outlasts a long-polling
     * request, which the server holds open until it has something to send.
     */
    @Provides @Singleton
    fun provideOptions(sslContext: SSLContext): IO.Options {
        val client = OkHttpClient.Builder()
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
        return IO.Options().apply {
            forceNew = true
            timeout = 10000
            callFactory = client
            webSocketFactory = client
        }
    }

    @Provides @Singleton
    fun provideSubject(): PublishSubject<GameServerResponse> = PublishSubject.create()
}
