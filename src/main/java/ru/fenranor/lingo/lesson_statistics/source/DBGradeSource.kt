/*
 * Contract for storing lesson grades locally and reading back those awaiting upload.
 */
package ru.fenranor.lingo.lesson_statistics.source

import ru.fenranor.lingo.app.dao.Grades
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios
import rx.Observable

interface DBGradeSource {
    /**
     * Emits the stored grade for the content, scenario, module, user and playlist given.
     */
    fun saveLocalGrade(content: LearnContent, scenario: Scenarios, module: Int, user: Users, playlistId: Long, iGrade: Int): Observable<Grades>
    fun getGradesForUpload(userId: Long): Observable<List<Grades>>
    fun blindSaveGrade(grade: Grades): Observable<Grades>
}
