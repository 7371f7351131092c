/*
 * Starts a content download when an update is available and the stored updating state is 1, then
 * emits download progress as percentages. The update check and the stored state are zipped, and
 * the download chain then runs strictly in order: set state 2, request the download, store the
 * returned id, read it back and poll progress. Any error in that chain resets the state to 1 and
 * emits -1, and when no download is due a single -1 is emitted.
 */
package ru.fenranor.lingo.content_download_job

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.fenranor.lingo.app.api.models.UpdateStatus
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_download_job.source.DownloadContentSource
import ru.fenranor.lingo.content_download_job.source.DownloadProgressSource
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSource
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource
import ru.fenranor.lingo.content_update_job.usecase.CheckContentUpdateUseCase
import rx.Observable
import rx.functions.Func2
import rx.schedulers.Schedulers

@ViewScope
class ContentDownloadJobUseCase @Inject constructor(
        private val checkContentUpdateUseCase: CheckContentUpdateUseCase,
        val downloadContentSource: DownloadContentSource,
        val downloadProgressSource: DownloadProgressSource,
        val preferencesDownloadIdSource: PreferencesDownloadIdSource,
        val preferencesUpdatingStateSource: PreferencesUpdatingStateSource
) {

    fun downloadImagePack(): Observable<Int> {
        return Observable.zip(
                checkContentUpdateUseCase.checkContentUpdate(),
                preferencesUpdatingStateSource.getUpdatingState(),
                Func2 { status: UpdateStatus, updatingState: Int? -> Pair(status.status, updatingState) }
        )
                .concatMap { (status, updatingState) ->
                    when {
                        // Only this branch downloads: status must be positive and the state
                        // exactly 1, so a null state or a state of 2 falls to the else branch.
                        status > 0 && updatingState == 1 -> {
                            // State 2 is written before the request is made, so a later call that
                            // reads it takes the else branch instead of starting a second
                            // download.
                            val setNewUpdatingState = preferencesUpdatingStateSource.setUpdatingState(2)
                            val createRequest = setNewUpdatingState.concatMap { downloadContentSource.downloadContent() }
                            // A returned id of -1 is not stored, so the id read back below is
                            // whatever was stored before.
                            val saveDownloadId = createRequest.concatMap { downloadId ->
                                if (downloadId != -1L) {
                                    preferencesDownloadIdSource.setDownloadId(downloadId)
                                } else {
                                    Observable.just(Unit)
                                }
                            }
                            // The id is read back only after the save step has emitted, so the
                            // poll uses the stored value.
                            val getDownloadId = saveDownloadId.observeOn(Schedulers.io()).concatMap {
                                preferencesDownloadIdSource.getDownloadId()
                            }
                            // Polls the download progress and emits percentages until the download completes
                            val observeContentDownloadProgress = getDownloadId.concatMap { downloadId ->
                                val interval = Observable.interval(0, PROGRESS_INTERVAL, TimeUnit.MILLISECONDS)
                                // Each tick reads total and current bytes together; for example,
                                // 512 of 2048 gives 25. Values outside 0..100 are dropped, and the
                                // stream completes on reaching 100 without emitting it.
                                interval.concatMap {
                                    Observable.zip(
                                            downloadProgressSource.getTotalProgress(downloadId),
                                            downloadProgressSource.getCurrentProgress(downloadId),
                                            Func2 { totalBytes: Int, currentBytes: Int -> Pair(totalBytes, currentBytes) }
                                    )
                                }.onBackpressureDrop().map { (totalBytes, currentBytes) ->
                                    ((currentBytes.toFloat() * 100) / totalBytes.toFloat()).toInt()
                                }.filter { it in 0..100 }.takeWhile { it < 100 }
                            }
                            // An error anywhere above resets the state to 1 so a later call can
                            // retry, and emits -1.
                            observeContentDownloadProgress
                                    .onErrorResumeNext(
                                            preferencesUpdatingStateSource.setUpdatingState(1).map { -1 }
                                    )
                        }
                        else -> Observable.just(-1)
                    }
                }
    }

    companion object {
        /**
         * Poll period in milliseconds; the first poll runs at once because the initial delay is 0.
         */
        private val PROGRESS_INTERVAL = 1000L
    }
}
