/*
 * Scoped module that provides the statistics source over Grades rows. It reads the session from
 * the DaoController singleton, not from an injected client. Every query filters on user, a
 * language equal to dictId, and a timestamp at or after the given value. Lessons and tests are
 * then told apart by the Scenario column. Each query runs inside fromCallable, so the database is
 * read only on subscription.
 */
package ru.fenranor.lingo.user_profile.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.dao.DaoController
import ru.fenranor.lingo.app.dao.Grades
import ru.fenranor.lingo.app.dao.GradesDao
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.model.Scenarios
import rx.Observable

@Module
class DBStatisticsSourceImpl {
    @Provides
    @ViewScope
    fun provide(): DBStatisticsSource =
            object : DBStatisticsSource {
                // Counts grade rows whose scenario is neither TEST nor BRAINSTORM.
                override fun getLessons(userId: Long, dictId: Long, timestamp: Int): Observable<Long> =
                        Observable.fromCallable {
                            DaoController.getInstance().daoSession
                                    .queryBuilder(Grades::class.java)
                                    .where(GradesDao.Properties._user.eq(userId),
                                            GradesDao.Properties._language.eq(dictId),
                                            GradesDao.Properties.Timestamp.ge(timestamp),
                                            GradesDao.Properties.Scenario.notIn(Scenarios.TEST.i, Scenarios.BRAINSTORM.i))
                                    .count()
                        }

                // Counts grade rows whose scenario is TEST or BRAINSTORM, the complement of
                // getLessons.
                override fun getTests(userId: Long, dictId: Long, timestamp: Int): Observable<Long> =
                        Observable.fromCallable {
                            DaoController.getInstance().daoSession
                                    .queryBuilder(Grades::class.java)
                                    .where(GradesDao.Properties._user.eq(userId),
                                            GradesDao.Properties._language.eq(dictId),
                                            GradesDao.Properties.Timestamp.ge(timestamp),
                                            GradesDao.Properties.Scenario.`in`(Scenarios.TEST.i, Scenarios.BRAINSTORM.i))
                                    .count()
                        }

                // Loads all matching rows, then sums getGrade() with a reduce that starts at 0.
                // The sum is divided by the row count using integer division, which truncates. An
                // empty list yields 0 rather than dividing by zero. Example: grades 5, 4, 4 sum to
                // 13, and 13 / 3 emits 4.
                override fun getAverageGrade(userId: Long, dictId: Long, timestamp: Int): Observable<Int> =
                        Observable.fromCallable {
                            DaoController.getInstance().daoSession
                                    .queryBuilder(Grades::class.java)
                                    .where(GradesDao.Properties._user.eq(userId),
                                            GradesDao.Properties._language.eq(dictId),
                                            GradesDao.Properties.Timestamp.ge(timestamp))
                                    .list()
                        }.concatMap { list ->
                            Observable.from<Grades>(list)
                                    .map<Int> { it.getGrade() }
                                    .reduce(0) { a: Int, b: Int -> a + b }
                                    .map { t -> if (list.size == 0) 0 else t / list.size }
                        }


            }
}
