/*
 * Runs a full content refresh. It marks the updating state, checks for newer content and, when
 * some exists, unpacks bundled images from the given Uri while fetching playlists, slides, words
 * and phrases in parallel. It then writes them to the database and records the new update time and
 * flags. Every path, including failures, sets the updating state back to 1 and emits a
 * ContentUpdateDTO whose status tells the outcome.
 */
package ru.fenranor.lingo.content_update_job.usecase

import android.net.Uri
import ru.fenranor.lingo.app.api.JsonDataBase
import ru.fenranor.lingo.app.api.models.FullUpdate
import ru.fenranor.lingo.app.api.models.UpdateStatus
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_update_job.model.ContentUpdateDTO
import ru.fenranor.lingo.content_update_job.source.DBMakeUpdateSource
import ru.fenranor.lingo.content_update_job.source.DeleteImagesZipSource
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSource
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource
import ru.fenranor.lingo.content_update_job.source.RemoteGetPhrasesSource
import ru.fenranor.lingo.content_update_job.source.RemoteGetPlaylistsSource
import ru.fenranor.lingo.content_update_job.source.RemoteGetSlidesSource
import ru.fenranor.lingo.content_update_job.source.RemoteGetWordsSource
import ru.fenranor.lingo.content_update_job.source.UnpackImagesSource
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSource
import ru.fenranor.lingo.splash.usecase.LessonConfigUseCase
import rx.Observable
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@ViewScope
class ContentUpdateUseCase @Inject constructor(
        private val checkContentUpdateUseCase: CheckContentUpdateUseCase,
        private val lessonConfigUseCase: LessonConfigUseCase,
        private val preferencesUpdateTimeSource: PreferencesUpdateTimeSource,
        private val preferencesUpdatedSource: PreferencesUpdatedSource,
        private val deleteImagesZipSource: DeleteImagesZipSource,
        private val unpackImagesSource: UnpackImagesSource,
        private val preferencesUpdatingStateSource: PreferencesUpdatingStateSource,
        private val dbMakeUpdateSource: DBMakeUpdateSource,
        private val remoteGetPhrasesSource: RemoteGetPhrasesSource,
        private val remoteGetPlaylistsSource: RemoteGetPlaylistsSource,
        private val remoteGetSlidesSource: RemoteGetSlidesSource,
        private val remoteGetWordsSource: RemoteGetWordsSource

) {
    /**
     * Emits one ContentUpdateDTO: the image-unpack result when an update was applied, 2 when the
     * check reported no update, and 3 when any step failed. Errors anywhere upstream are replaced
     * by that status-3 result instead of reaching the subscriber.
     */
    fun updateContent(uri: Uri): Observable<ContentUpdateDTO> {
        // The state is set to 3 first, so it stays 3 while the check, downloads and database write
        // run. Each exit below resets it to 1.
        return preferencesUpdatingStateSource.setUpdatingState(3)
                .concatMap { checkContentUpdateUseCase.checkContentUpdate() }
                .concatMap { updateStatus: UpdateStatus ->
                    val status = updateStatus.status

                    // A status above zero means newer content exists. Zero or below skips all
                    // downloads: for example, status 0 resets the state to 1 and emits status 2.
                    if (status > 0) {
                        // zip waits for one item from each of the five sources, each subscribed on
                        // the io scheduler so they run concurrently. The unpack branch deletes the
                        // zip only after unpacking and passes the unpack Boolean through;
                        // uri.path!! throws if the Uri has no path. Each fetch has its own
                        // 30-second timeout and three retries, and a failure in any branch fails
                        // the whole zip.
                        Observable.zip(unpackImagesSource.unpackImages(uri)
                                .concatMap { b ->
                                    deleteImagesZipSource.deleteImagesZip(uri.path!!).map { b }
                                }
                                .subscribeOn(Schedulers.io()),

                                remoteGetPlaylistsSource.getJson()
                                        .timeout(30, TimeUnit.SECONDS)
                                        .retry(3)
                                        .subscribeOn(Schedulers.io()),

                                remoteGetSlidesSource.getJson()
                                        .timeout(30, TimeUnit.SECONDS)
                                        .retry(3)
                                        .subscribeOn(Schedulers.io()),

                                remoteGetWordsSource.getJson()
                                        .timeout(30, TimeUnit.SECONDS)
                                        .retry(3)
                                        .subscribeOn(Schedulers.io()),

                                remoteGetPhrasesSource.getJson()
                                        .timeout(30, TimeUnit.SECONDS)
                                        .retry(3)
                                        .subscribeOn(Schedulers.io()),

                                { b: Boolean, playlists: JsonDataBase.PlaylistsJson, slides: JsonDataBase.SlidesJson, words: JsonDataBase.WordsJson, phrases: JsonDataBase.PhrasesJson ->
                                    Pair(b, FullUpdate(latest = updateStatus.latest,
                                            playlists = playlists,
                                            slides = slides,
                                            words = words,
                                            phrases = phrases))
                                })
                                .observeOn(Schedulers.io())
                                .concatMap { result: Pair<Boolean, FullUpdate> ->
                                    dbMakeUpdateSource.update(result.second)
                                            .concatMap {
                                                // The update time is stored only after the database
                                                // write succeeds, so a failed write leaves the old
                                                // time in place for the next check.
                                                preferencesUpdateTimeSource.setUpdateTime(result.second.timestamp)
                                            }
                                            .concatMap {
                                                preferencesUpdatingStateSource
                                                        .setUpdatingState(1)
                                            }
                                            .concatMap {
                                                // The flags are written after the time, and the
                                                // lesson config is refreshed last. A failure there
                                                // still ends in status 3, even though the database
                                                // and preferences were already changed.
                                                preferencesUpdatedSource.setUpdated(true)
                                            }
                                            .map {
                                                // Carries the unpack Boolean from the zip into the
                                                // DTO status.
                                                ContentUpdateDTO(status = result.first)
                                            }

                                }
                                .concatMap { dto ->
                                    lessonConfigUseCase.refreshLessonConfig().map { dto }
                                }

                    } else preferencesUpdatingStateSource.setUpdatingState(1)
                            .map { ContentUpdateDTO(status = 2) }
                }
                .onErrorResumeNext(preferencesUpdatingStateSource.setUpdatingState(1)
                        .map { ContentUpdateDTO(status = 3) })

    }
}
