/*
 * Contract for fetching a user's grade for one content, scenario, module and playlist, emitted
 * through an RxJava Observable.
 */
package ru.fenranor.lingo.lesson_types.source

import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.model.GradesEnum
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios
import rx.Observable

interface GradeSource {
    fun getGrade(content: LearnContent,
                 scenario: Scenarios,
                 module: Int,
                 user: Users,
                 playlistId: Long): Observable<GradesEnum>
}
