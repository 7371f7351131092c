/*
 * Binds GameServerClient to GameServerClientImpl, built from socket options, Gson and the response
 * subject.
 */
package ru.fenranor.lingo.common.injection.modules

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import io.socket.client.IO

import javax.inject.Named
import javax.inject.Singleton

import ru.fenranor.lingo.common.clients.GameServerClient
import ru.fenranor.lingo.common.clients.GameServerClientImpl
import ru.fenranor.lingo.common.clients.GameServerResponse

import rx.subjects.PublishSubject

@Module
class GameServerClientNew {
    /**
     * IO.Options and the subject must come from other bindings. Gson must be the "simple_gson"
     * one. Installing this module alongside GameServerClientLeg would bind GameServerClient twice,
     * which Dagger rejects.
     */
    @Provides @Singleton
    fun provideGameServer(
        options: IO.Options,
        @Named("simple_gson") gson: Gson,
        subject: PublishSubject<GameServerResponse>
    ): GameServerClient =
        GameServerClientImpl(gson, options, subject)
}
