/*
 * Dagger module supplying a TestTimestampSource that looks up a single grades row through the
 * local DAO session and emits its timestamp as an Int. The query runs inside the Observable, so
 * nothing touches the database until someone subscribes.
 */
package ru.fenranor.lingo.lesson_types.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.dao.DaoController
import ru.fenranor.lingo.app.dao.GradesDao
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios
import rx.Observable

@Module
class TestTimestampSourceImpl {

    @ViewScope
    @Provides
    fun provide(): TestTimestampSource = object : TestTimestampSource {

        override fun getTimestamp(langId: Long,
                                  userId: Long,
                                  content: LearnContent,
                                  playlistId: Long,
                                  scenario: Scenarios): Observable<Int> {
            // fromCallable defers the query until subscription, so it runs on the subscriber's
            // scheduler. An exception thrown by the query reaches the subscriber as onError.
            return Observable.fromCallable {
                // The row must match all five keys, with content and scenario compared by their i
                // values. unique gives null when no row matches, and the map then yields 0. A
                // stored row whose timestamp is null also yields 0.
                DaoController.getInstance()
                        .daoSession
                        .gradesDao
                        .queryBuilder()
                        .where(
                                GradesDao.Properties._language.eq(langId),
                                GradesDao.Properties._user.eq(userId),
                                GradesDao.Properties.Content.eq(content.i),
                                GradesDao.Properties._playlist.eq(playlistId),
                                GradesDao.Properties.Scenario.eq(scenario.i))
                        .unique()
            }.map { grades -> grades?.timestamp ?: 0 }
        }
    }

}
