/*
 * Dagger module providing a LessonTypesCountSource that runs greenDAO count queries through the
 * injected DBClient. One method builds a weighted total over a dictionary's playlists. The other
 * counts a user's grades at or above a threshold for that dictionary. Each query runs lazily
 * inside fromCallable on whichever thread subscribes, because no scheduler is applied here.
 */
package ru.fenranor.lingo.lesson_main.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.dao.FastPlaylistsDao
import ru.fenranor.lingo.app.dao.GradesDao
import ru.fenranor.lingo.common.clients.greendao.DBClient
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.model.GradesEnum
import ru.fenranor.lingo.model.LearnContent
import rx.Observable

@Module
class LessonTypesCountSourceImpl {

    @Provides
    @ViewScope
    fun provide(dbClient: DBClient): LessonTypesCountSource {
        return object : LessonTypesCountSource {
            // Card playlists weigh 5, all other playlists 7
            override fun getTypesCount(dictId: Long): Observable<Int> =
                    Observable.zip(
                            Observable.fromCallable {
                                // zip waits for both counts for the same language, one for card
                                // playlists and one for all others, and then combines them. Each
                                // Long count is narrowed to Int before weighting: 3 card rows and
                                // 2 others give 3*5 + 2*7 = 29.
                                dbClient.getSession().fastPlaylistsDao
                                        .queryBuilder()
                                        .where(
                                                FastPlaylistsDao.Properties._content.eq(LearnContent.CARDS.getI()),
                                                FastPlaylistsDao.Properties._language.eq(dictId))
                                        .count()
                            }, Observable.fromCallable {
                        dbClient.getSession().fastPlaylistsDao
                                .queryBuilder()
                                .where(
                                        FastPlaylistsDao.Properties._content.notEq(LearnContent.CARDS.getI()),
                                        FastPlaylistsDao.Properties._language.eq(dictId))
                                .count()
                    },
                            { d1, d2 -> d1.toInt() * 5 + d2.toInt() * 7 })

            /**
             * Counts this user's grade rows for the dictionary whose Grade is at least
             * GradesEnum.A.toIntFloor(). The Long result is narrowed to Int.
             */
            override fun getGradedTypesCount(userId: Long, dictId: Long): Observable<Int> =
                    Observable.fromCallable {
                        dbClient.getSession().gradesDao.queryBuilder()
                                .where(
                                        GradesDao.Properties.Grade.ge(GradesEnum.A.toIntFloor()),
                                        GradesDao.Properties._language.eq(dictId),
                                        GradesDao.Properties._user.eq(userId))
                                .count()
                                .toInt()
                    }
        }
    }
}
