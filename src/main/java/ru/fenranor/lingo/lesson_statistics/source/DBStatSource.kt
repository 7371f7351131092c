/*
 * Contract for saving lesson statistics, reading those awaiting upload, and refreshing a user's
 * totals.
 */
package ru.fenranor.lingo.lesson_statistics.source

import ru.fenranor.lingo.app.dao.LessonsStats
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.lesson_main.model.Statistic
import rx.Observable

interface DBStatSource {
    fun saveStat(statistic: Statistic, user: Users): Observable<Statistic>
    fun getStatForUpload(): Observable<List<LessonsStats>>
    fun saveLessonStat(stat: LessonsStats): Observable<Unit>
    /**
     * Emits Unit, so callers learn only that the update finished.
     */
    fun updateUserStatistic(user: Users): Observable<Unit>
}
