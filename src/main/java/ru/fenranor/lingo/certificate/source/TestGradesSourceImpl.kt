/*
 * Dagger module that binds TestGradesSource to an anonymous implementation. Each getGrades call
 * reads the DBIO singleton and returns its gradesForCert2 Observable.
 */
package ru.fenranor.lingo.certificate.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Grades
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

@Module
class TestGradesSourceImpl{

    @ViewScope
    @Provides
    fun provide(): TestGradesSource {
        return object : TestGradesSource {
            override fun getGrades(): Observable<List<Grades>> {
                val db = DBIO.getInstance()

                // The database is fetched on every call rather than held in a field.
                return db.gradesForCert2
            }
        }
    }

}
