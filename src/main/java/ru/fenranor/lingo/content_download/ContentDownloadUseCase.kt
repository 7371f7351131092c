/*
 * Reads the stored download id synchronously. toBlocking().first() blocks the calling thread until
 * the source emits, and throws if the source completes without a value.
 */
package ru.fenranor.lingo.content_download

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSource

@ViewScope
class ContentDownloadUseCase @Inject constructor(
    private val preferencesDownloadIdSource: PreferencesDownloadIdSource
) {
    fun getDownloadId(): Long = preferencesDownloadIdSource.getDownloadId().toBlocking().first()
}
