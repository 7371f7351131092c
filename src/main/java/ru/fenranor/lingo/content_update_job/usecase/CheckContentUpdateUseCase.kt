/*
 * Asks the remote check source whether content newer than the stored last-update time exists, and
 * emits its UpdateStatus.
 */
package ru.fenranor.lingo.content_update_job.usecase

import ru.fenranor.lingo.app.api.models.UpdateStatus
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSource
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSource
import rx.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@ViewScope
class CheckContentUpdateUseCase @Inject constructor(
        private val preferencesUpdateTimeSource: PreferencesUpdateTimeSource,
        private val remoteCheckUpdateSource: RemoteCheckUpdateSource
) {
    /**
     * The 30-second timeout covers both the stored-time read and the remote check. retry(3) then
     * resubscribes from the stored-time read, so up to four attempts run before the error
     * propagates.
     */
    fun checkContentUpdate(): Observable<UpdateStatus> {
        return preferencesUpdateTimeSource.getUpdateTime()
                .concatMap { updateTime: Long ->
                    remoteCheckUpdateSource.checkUpdate(updateTime)
                }
                .timeout(30, TimeUnit.SECONDS)
                .retry(3)
    }
}
