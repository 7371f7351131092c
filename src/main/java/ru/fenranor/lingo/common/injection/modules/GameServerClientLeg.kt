/*
 * Binds GameServerClient to GameServerClientLegacy, which is built only from the response subject.
 */
package ru.fenranor.lingo.common.injection.modules

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.fenranor.lingo.common.clients.GameServerClient
import ru.fenranor.lingo.common.clients.GameServerClientLegacy
import ru.fenranor.lingo.common.clients.GameServerResponse

import rx.subjects.PublishSubject

@Module
class GameServerClientLeg {
    @Provides @Singleton
    fun provideGameServer(subject: PublishSubject<GameServerResponse>): GameServerClient =
        GameServerClientLegacy(subject)
}
