/*
 * Dagger module that supplies the lesson-types GradeSource and delegates each lookup to the DBIO
 * singleton.
 */
package ru.fenranor.lingo.lesson_types.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.model.GradesEnum
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios
import rx.Observable

@Module
class GradeSourceImpl {

    /**
     * The anonymous object has no fields of its own, so the one instance kept per component serves
     * every caller in it.
     */
    @Provides
    @ViewScope
    fun provide(): GradeSource = object : GradeSource {
        // All five arguments go unchanged to DBIO.getGrade, so emission timing, threading and
        // empty results follow that call.
        override fun getGrade(content: LearnContent,
                              scenario: Scenarios,
                              module: Int,
                              user: Users,
                              playlistId: Long): Observable<GradesEnum>
                = DBIO.getInstance().getGrade(content, scenario, module, user, playlistId)

    }
}
