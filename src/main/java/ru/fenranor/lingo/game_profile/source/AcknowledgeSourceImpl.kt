/*
 * Dagger module that provides a view-scoped AcknowledgeSource; its acknowledge puts off ack.call
 * with the given arguments until the returned Observable is subscribed.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides
import io.socket.client.Ack
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

@Module
class AcknowledgeSourceImpl() {

    @Provides
    @ViewScope
    fun provide(): AcknowledgeSource {
        return object : AcknowledgeSource {
            override fun acknowledge(
                ack: Ack,
                vararg args: Any
            ): Observable<Unit> = Observable.fromCallable {
                // The spread operator passes the vararg array as separate arguments, and
                // fromCallable emits the Unit result or an error if the call throws.
                ack.call(*args)
            }
        }
    }
}
