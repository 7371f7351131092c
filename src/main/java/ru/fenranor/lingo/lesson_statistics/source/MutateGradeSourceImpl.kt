/*
 * Dagger module providing a MutateGradeSource that edits Grades objects in place, around their
 * upload.
 */
package ru.fenranor.lingo.lesson_statistics.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.server.Sync
import ru.fenranor.lingo.app.dao.Grades
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

@Module
class MutateGradeSourceImpl {
    @Provides
    @ViewScope
    fun provide() = object : MutateGradeSource {
        // The objects in the input list are changed directly, so the caller's list sees the edits.
        // An empty list yields one empty list.
        override fun validate(grades: List<Grades>): Observable<List<Grades>> = Observable.from(grades)
                .doOnNext {
                    // Clamps the grade into 0..100: for example, 130 becomes 100 and -5 becomes 0.
                    if (it.grade > 100) it.grade = 100
                    if (it.grade < 0) it.grade = 0
                    // The scenario is rewritten from the content and the current scenario.
                    // onUploaded applies Sync.getScenarioFromIos to the same field afterwards.
                    it.scenario = Sync.getScenarioToIos(it.content, it.scenario)
                }
                .toList()

        override fun onUploaded(grade: Grades): Observable<Grades> = Observable.just(grade)
                .doOnNext {
                    // Flags the grade as uploaded. DBGradeSourceImpl.saveLocalGrade resets this to
                    // 0 when the grade is next changed.
                    it.uploaded = 1
                    it.scenario = Sync.getScenarioFromIos(it.scenario)
                }
    }
}
