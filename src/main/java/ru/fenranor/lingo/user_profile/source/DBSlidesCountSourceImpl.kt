/*
 * Scoped module that provides the slide-count source over the greenDAO session held by DBClient.
 * Marked slides are counted directly. The playlist-based total takes two steps. getGradedPlaylists
 * turns matching grade rows into a map of PlaylistInfoDTO per playlist. getSlidesCount then turns
 * one map entry into a weighted count. Its signature takes a playlist id and a PlaylistInfoDTO,
 * which matches one entry of that map. Queries wrapped in fromCallable run only when the
 * Observable is subscribed.
 */
package ru.fenranor.lingo.user_profile.source

import dagger.Module
import dagger.Provides
import java.util.HashMap
import ru.fenranor.lingo.app.dao.GradesDao
import ru.fenranor.lingo.app.dao.PlaylistPhrasesDao
import ru.fenranor.lingo.app.dao.PlaylistSlidesDao
import ru.fenranor.lingo.app.dao.PlaylistWordsDao
import ru.fenranor.lingo.app.dao.SlidesMarksDao
import ru.fenranor.lingo.common.clients.greendao.DBClient
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.user_profile.model.PlaylistInfoDTO
import rx.Observable

@Module
class DBSlidesCountSourceImpl {
    @Provides
    @ViewScope
    fun provide(dbClient: DBClient): DBSlidesCountSource =
            object : DBSlidesCountSource {
                // Emits one Long: the number of SlidesMarks rows with this user, a language equal
                // to dictId, exactly this mark, and a timestamp at or after the given value. Emits
                // 0 when nothing matches.
                override fun getMarkedSlidesCount(userId: Long, dictId: Long, mark: Int, timestamp: Int): Observable<Long> =
                        Observable.fromCallable {
                            dbClient.session.slidesMarksDao.queryBuilder()
                                    .where(SlidesMarksDao.Properties._user.eq(userId), SlidesMarksDao.Properties._language.eq(dictId), SlidesMarksDao.Properties.Mark.eq(mark), SlidesMarksDao.Properties.Timestamp.ge(timestamp))
                                    .count()
                        }

                // Streams matching Grades rows and folds them into one map keyed by playlist id.
                // The first row for a playlist stores PlaylistInfoDTO(1, content). Each later row
                // only increments scenarioCount and keeps the stored content. Example: rows for
                // playlists 5, 5, 7 give {5 → count 2, 7 → count 1}. No rows give an empty map.
                override fun getGradedPlaylists(userId: Long, dictId: Long, timestamp: Int): Observable<HashMap<Long, PlaylistInfoDTO>> =
                        dbClient.session.gradesDao.queryBuilder()
                                .where(GradesDao.Properties._user.eq(userId), GradesDao.Properties._language.eq(dictId), GradesDao.Properties.Timestamp.ge(timestamp))
                                .rx().oneByOne()
                                .collect<HashMap<Long, PlaylistInfoDTO>>({ HashMap() }) { map, grades ->
                                    if (map[grades._playlist] == null) map[grades._playlist] = PlaylistInfoDTO(1, grades.content) else map[grades._playlist]!!.let { it.scenarioCount++ }

                                }


                // Chooses the table from dto.content: CARDS counts PlaylistSlides, WORDS counts
                // PlaylistWords, and any other value counts PlaylistPhrases. The playlist's row
                // count is then multiplied by scenarioCount. Example: 20 word rows with
                // scenarioCount 3 emit 60.
                override fun getSlidesCount(playlistId: Long, dto: PlaylistInfoDTO): Observable<Long> =
                        (if (dto.content == LearnContent.CARDS.i) {
                            Observable.fromCallable {
                                dbClient.session.playlistSlidesDao.queryBuilder()
                                        .where(PlaylistSlidesDao.Properties._playlist.eq(playlistId))
                                        .count()
                            }
                        } else {
                            if (dto.content == LearnContent.WORDS.i) {
                                Observable.fromCallable {
                                    dbClient.session.playlistWordsDao.queryBuilder()
                                            .where(PlaylistWordsDao.Properties._playlist.eq(playlistId))
                                            .count()
                                }
                            } else {
                                Observable.fromCallable {
                                    dbClient.session.playlistPhrasesDao.queryBuilder()
                                            .where(PlaylistPhrasesDao.Properties._playlist.eq(playlistId))
                                            .count()
                                }
                            }
                        }).map { c -> (dto.scenarioCount * c) }
            }
}
