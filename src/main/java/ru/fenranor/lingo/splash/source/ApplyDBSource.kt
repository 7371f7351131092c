/*
 * Writes synced marks and grades for one user into the local database, each as an Observable.
 */
package ru.fenranor.lingo.splash.source

import ru.fenranor.lingo.app.api.server.Sync
import ru.fenranor.lingo.app.dao.Grades
import rx.Observable

interface ApplyDBSource {
    fun applyMarks(userId: Int, data: List<Sync>): Observable<Unit>
    fun applyGrades(userId: Int, data: List<Grades>): Observable<Unit>
}
