/*
 * Dagger module providing a DBGradeSource that delegates to the DBIO singleton.
 */
package ru.fenranor.lingo.lesson_statistics.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Grades
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.helpers.Helper
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios
import rx.Observable

@Module
class DBGradeSourceImpl {
    @Provides
    @ViewScope
    fun provide() = object : DBGradeSource {
        // Looks up an existing grade and builds a new one if none is found. It then overwrites its
        // state and saves it, so the same content and scenario keeps one record, which is updated.
        override fun saveLocalGrade(content: LearnContent, scenario: Scenarios, module: Int, user: Users, playlistId: Long, iGrade: Int): Observable<Grades>
                = DBIO.getInstance().getLocalGrade(content, scenario, module, user, playlistId, iGrade)
                .map { it ?: Grades(null, user.get_dictionary(), content.i, scenario.i, module, playlistId, user.id, Helper.timestamp(), 0, iGrade) }
                .doOnNext {
                    // This reset also applies to a found record, including one set to 1 by
                    // MutateGradeSource.onUploaded, so it goes back to 0 after a fresh grade.
                    it.uploaded = 0
                    it.grade = iGrade
                    it.timestamp = Helper.timestamp()
                }
                .concatMap { DBIO.getInstance().saveLocalGrade(it) }

        override fun getGradesForUpload(userId: Long): Observable<List<Grades>> = DBIO.getInstance().getGradesForUpload(userId)

        override fun blindSaveGrade(grade: Grades): Observable<Grades> = DBIO.getInstance().blindSaveGrade(grade)
    }
}
