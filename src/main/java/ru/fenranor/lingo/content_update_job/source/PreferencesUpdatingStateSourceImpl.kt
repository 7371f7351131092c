/*
 * Dagger module that supplies PreferencesUpdatingStateSource, which keeps the update state as an
 * Int in the injected PreferencesClient. The getter and the setter both use
 * CONTENT_UPDATING_STATE_KEY from the interface's companion, so there is one place to rename it.
 */
package ru.fenranor.lingo.content_update_job.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.injection.ViewScope

import rx.Observable
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource.Companion.CONTENT_UPDATING_STATE_KEY
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource.Companion.NOT_UPDATING_STATE

@Module
class PreferencesUpdatingStateSourceImpl {

    @Provides
    @ViewScope
    fun provide(preferencesClient: PreferencesClient): PreferencesUpdatingStateSource {

        return object : PreferencesUpdatingStateSource {
            override fun getUpdatingState(): Observable<Int> {
                // NOT_UPDATING_STATE is passed as the second argument of the get operator, in the
                // same position where the update-time source passes 0L with its key.
                return preferencesClient[CONTENT_UPDATING_STATE_KEY, NOT_UPDATING_STATE]
            }

            override fun setUpdatingState(state: Int): Observable<Unit> {
                // Any Int is accepted and written. Nothing restricts it to NOT_UPDATING_STATE,
                // DOWNLOADING_STATE or APPLYING_STATE.
                return preferencesClient.put(CONTENT_UPDATING_STATE_KEY, state)
            }
        }
    }
}
