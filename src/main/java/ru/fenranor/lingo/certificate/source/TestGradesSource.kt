/*
 * Contract for a stream of Grades lists used by the certificate flow.
 */
package ru.fenranor.lingo.certificate.source

import ru.fenranor.lingo.app.dao.Grades
import rx.Observable

interface TestGradesSource {

    fun getGrades(): Observable<List<Grades>>

}
