/*
 * Dagger module that supplies PreferencesUpdateTimeSource, which reads and writes a Long through
 * the injected PreferencesClient under one fixed key.
 */
package ru.fenranor.lingo.content_update_job.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.injection.ViewScope

import rx.Observable

@Module
class PreferencesUpdateTimeSourceImpl {

    @Provides
    @ViewScope
    fun provide(preferencesClient: PreferencesClient): PreferencesUpdateTimeSource {

        return object : PreferencesUpdateTimeSource {
            override fun getUpdateTime(): Observable<Long> {
                // The reader and the writer must use the exact same key string, character for
                // character. If only one of them is changed, reads no longer see the value that
                // was written.
                return preferencesClient["LAST_UPDATE_7n16", 0L]
            }

            override fun setUpdateTime(time: Long): Observable<Unit> {
                // Any Long is written as given, without comparing it to the stored value.
                return preferencesClient.put("LAST_UPDATE_7n16", time)
            }
        }
    }
}
