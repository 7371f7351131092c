/*
 * Declares the server uploads that the statistics job makes: grades, a rate, sync records and a
 * lesson result. Each is reported through an Rx Observable.
 */
package ru.fenranor.lingo.lesson_statistics_job.source

import ru.fenranor.lingo.app.api.server.Sync
import ru.fenranor.lingo.app.dao.Grades
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.lesson_statistics_job.model.SaveLessonDTO
import rx.Observable

interface RestUploadDataSource {
    fun uploadGrades(userId: Int, grades: List<Grades>): Observable<Unit>
    fun uploadRate(userId: Long, rate: Int, timeStop: Int, hash: String, language: Int): Observable<Unit>
    fun uploadSync(userId: Long, syncs: List<Sync>): Observable<Unit>
    /**
     * Emits the server's user after the lesson is saved.
     */
    fun uploadLesson(userId: Long, dictionaryId: Int, token: String, body: SaveLessonDTO): Observable<User>
}
