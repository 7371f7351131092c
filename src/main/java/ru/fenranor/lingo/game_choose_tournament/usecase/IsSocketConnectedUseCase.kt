/*
 * Passes through the server client's connection state as an Observable without changing it, so
 * view-scoped consumers can depend on it.
 */
package ru.fenranor.lingo.game_choose_tournament.usecase

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.ServerClientSource
import rx.Observable

@ViewScope
class IsSocketConnectedUseCase @Inject constructor(
        private val serverClientSource: ServerClientSource
) {

    fun isSocketConnected(): Observable<Boolean> {
        return serverClientSource.isConnected()
    }

}
