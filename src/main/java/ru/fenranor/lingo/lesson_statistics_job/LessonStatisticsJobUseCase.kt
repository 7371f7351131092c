/*
 * Uploads locally stored learning data to the server in a fixed order: grades, lesson statistics,
 * sync records, and finally the lesson just finished. Each step reads its records from database or
 * preferences sources and sends them through restUploadDataSource. It then writes the outcome back
 * locally by re-saving records, storing a sync time or updating the game user. Every private step
 * collapses its stream with toList().map { }, so it emits a single Unit once all of its work is
 * done. The steps are chained with concatMap, so each one starts only after the previous one has
 * finished.
 */
package ru.fenranor.lingo.lesson_statistics_job

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_statistics.source.DBGradeSource
import ru.fenranor.lingo.lesson_statistics.source.DBStatSource
import ru.fenranor.lingo.lesson_statistics.source.DBSyncSource
import ru.fenranor.lingo.lesson_statistics.source.MutateGradeSource
import ru.fenranor.lingo.lesson_statistics.source.MutateSyncSource
import ru.fenranor.lingo.lesson_statistics_job.model.SaveLessonDTO
import ru.fenranor.lingo.lesson_statistics_job.source.RestUploadDataSource
import ru.fenranor.lingo.select_language.source.GameUserSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase

import rx.Observable
import rx.functions.Func3
import rx.schedulers.Schedulers

@ViewScope
class LessonStatisticsJobUseCase @Inject constructor(
    private val getDBUserUseCase: GetDBUserUseCase,
    private val mutateGradeSource: MutateGradeSource,
    private val mutateSyncSource: MutateSyncSource,
    private val dbGradeSource: DBGradeSource,
    private val dbStatSource: DBStatSource,
    private val dbSyncSource: DBSyncSource,
    private val gameUserSource: GameUserSource,
    private val preferencesSyncTimeSource: PreferencesSyncTimeSource,
    private val restUploadDataSource: RestUploadDataSource,
    private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource
) {

    // The first three steps swallow their own errors so the following steps still run; a failed
    // lesson upload fails the whole run, so the job is tried again with the lesson's score
    fun uploadData(
        dto: SaveLessonDTO
    ): Observable<Unit> {
        // Because every earlier step emits exactly one Unit, or one Unit in place of an error,
        // each later step runs exactly once.
        return uploadResults()
            .onErrorReturn { Unit }
            .concatMap {
                uploadLessonStat()
                    .onErrorReturn { Unit }
            }
            .concatMap {
                uploadSettings()
                    .onErrorReturn { Unit }
            }
            .concatMap {
                uploadLessonData(dto)
            }
    }

    /**
     * Sends all grades pending upload for the current user in one request. Only after that request
     * succeeds does it pass each grade through onUploaded and save it again. If the request fails,
     * no grade is re-saved.
     */
    private fun uploadResults(): Observable<Unit> {
        return getDBUserUseCase.getUser()
            .concatMap { dbGradeSource.getGradesForUpload(it.id) }
            .concatMap { mutateGradeSource.validate(it) }
            .concatMap { grades ->
                getDBUserUseCase.getUser()
                    .concatMap {
                        // The server response is discarded; the following map passes the validated
                        // grades list on instead.
                        restUploadDataSource.uploadGrades(
                            grades = grades,
                            userId = it.id.toInt()
                        )
                    }
                    .map { grades }
            }
            .concatMap { Observable.from(it) }
            .concatMap { mutateGradeSource.onUploaded(it) }
            .concatMap { dbGradeSource.blindSaveGrade(it) }
            .toList()
            .map { }
            .observeOn(Schedulers.io())
    }

    /**
     * Sends each statistic in its own request, one after another. The uploaded flag is set only
     * after the server emits a response, and the record is then saved. An error stops the
     * remaining statistics, while those already saved stay marked.
     */
    private fun uploadLessonStat(): Observable<Unit> = dbStatSource
            .getStatForUpload()
            .concatMap { stats -> Observable.from(stats) }
            .concatMap { stat ->
                restUploadDataSource
                    .uploadRate(
                        userId = stat.get_user(),
                        rate = stat.balls,
                        timeStop = stat.timeStop,
                        hash = stat.hash(),
                        language = stat.get_language().toInt()
                    )
                    .doOnNext { stat.uploaded = 1 }
                    .concatMap {
                        // Persists the statistic with uploaded = 1.
                        dbStatSource.saveLessonStat(stat)
                    }
            }
            .toList()
            .map { }
            .observeOn(Schedulers.io())

    /**
     * Reads the user's stored sync time and uses it to load syncs. It mutates them, sends them to
     * the server and then stores the current time as the new sync time.
     */
    private fun uploadSettings(): Observable<Unit> = getDBUserUseCase.getUser()
            .map { it.id }
            .concatMap { userId ->
                preferencesSyncTimeSource.getUserSyncTime(userId)
                    .concatMap { dbSyncSource.getSyncs(userId, it) }
                    .concatMap { mutateSyncSource.mutate(it) }
                    .concatMap {
                        // Large sync lists are sent in batches of 10
                        if (it.size <= 10) {
                            // A list of 10 or fewer, including an empty list, still goes out as
                            // one uploadSync call.
                            Observable.just(it)
                        } else {
                            // For example, 25 syncs become chunks of 10, 10 and 5, which are sent
                            // as three calls in that order.
                            Observable.from(it.chunked(10))
                        }
                    }
                    .concatMap { restUploadDataSource.uploadSync(userId, it) }
                    .toList()
                    .concatMap {
                        // The sync time is written once every batch has been sent, in Unix seconds
                        // (milliseconds / 1000). If a batch fails, all the syncs are sent again
                        // next time.
                        preferencesSyncTimeSource.setUserSyncTime(
                            userId,
                            (System.currentTimeMillis() / 1000).toInt()
                        )
                    }
            }
            .toList()
            .map { }
            .observeOn(Schedulers.io())

    /**
     * zip waits for one value from each of the user id, dictionary id and game token sources and
     * packs them into a Triple. If any of these sources completes without emitting, the lesson is
     * not uploaded.
     */
    private fun uploadLessonData(
        saveLessonDTO: SaveLessonDTO
    ): Observable<Unit> = Observable.zip(
        getDBUserUseCase.getUser().map { it.id },
        preferencesDictionaryLanguageSource.getDictionaryId(),
        gameUserSource.getGameToken(),
        Func3 { t1: Long, t2: Int, t3: String -> Triple(t1, t2, t3) }
    )
        .concatMap {
            // The lesson is sent with the dictionary id and game token. The response may be a null
            // game user or may have a null game_level.
            restUploadDataSource.uploadLesson(
                userId = it.first,
                dictionaryId = it.second,
                token = it.third,
                body = saveLessonDTO,
            ).concatMap GameUser@{ gameUser ->
                // Only update the local game user if the server answered for the same token
                gameUser?.game_level?.let { gameLevel ->
                    if (gameUser.game_token == it.third) {
                        // Stores the level and total score returned by the server.
                        return@GameUser gameUserSource
                            .updateUser(
                                gameLevel = gameLevel,
                                totalScore = gameUser.total_score
                            )
                    }
                }

                // For a null response, a null level or a different token, a single Unit is emitted
                // so the stream still completes normally.
                return@GameUser Observable.just(Unit)
            }
        }

}
