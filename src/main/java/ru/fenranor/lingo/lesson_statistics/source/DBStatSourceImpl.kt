/*
 * Dagger module providing a DBStatSource backed by DBIO's stat store and by the DAO session
 * directly.
 */
package ru.fenranor.lingo.lesson_statistics.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.DaoController
import ru.fenranor.lingo.app.dao.LessonsStats
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_main.model.Statistic
import rx.Observable

@Module
class DBStatSourceImpl {
    @Provides
    @ViewScope
    fun provide() = object : DBStatSource {
        // map discards whatever the update returned and keeps only the completion signal.
        override fun updateUserStatistic(user: Users): Observable<Unit>
            = DBIO.getInstance().stat.updateUserStatistic(user).map { Unit }

        override fun saveStat(statistic: Statistic, user: Users): Observable<Statistic>
                = DBIO.getInstance().stat.save(statistic, user)

        override fun getStatForUpload(): Observable<List<LessonsStats>> = DBIO.getInstance().stat.forUpload

        // fromCallable defers the write until subscription. Any exception thrown by save reaches
        // subscribers as onError.
        override fun saveLessonStat(stat: LessonsStats): Observable<Unit> = Observable.fromCallable {
            // The session is fetched on every subscription, not captured when the module is
            // created.
            val session = DaoController.getInstance().daoSession
            session.lessonsStatsDao.save(stat)
        }
    }
}
