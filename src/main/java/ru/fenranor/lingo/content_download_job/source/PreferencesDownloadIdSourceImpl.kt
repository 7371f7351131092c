/*
 * Dagger module that keeps the download id through PreferencesClient under the key DOWNLOAD_ID,
 * and both methods use that same key.
 */
package ru.fenranor.lingo.content_download_job.source

import dagger.Module
import dagger.Provides

import rx.Observable

import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.injection.ViewScope

@Module
class PreferencesDownloadIdSourceImpl {
    @ViewScope
    @Provides
    fun providePreferencesSyncTimeSource(preferencesClient: PreferencesClient): PreferencesDownloadIdSource =
        object : PreferencesDownloadIdSource {
            // Emits the default 0L when no id has been stored under the key.
            override fun getDownloadId(): Observable<Long> =
                preferencesClient.get("DOWNLOAD_ID", 0L)

            override fun setDownloadId(id: Long): Observable<Unit> =
                preferencesClient.put("DOWNLOAD_ID", id)
        }
}
