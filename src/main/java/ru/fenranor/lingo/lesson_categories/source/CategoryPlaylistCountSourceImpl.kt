/*
 * Dagger module that provides a database-backed CategoryPlaylistCountSource. Both counts run
 * greenDAO queries through the shared DBClient session, emit the matching rows as a list and map
 * that list to its size. The count is found by loading rows, not by counting in SQL.
 */
package ru.fenranor.lingo.lesson_categories.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.dao.FastPlaylistsDao
import ru.fenranor.lingo.app.dao.PhrasesPlaylistsDao
import ru.fenranor.lingo.app.dao.PlaylistsDao
import ru.fenranor.lingo.app.dao.WordsPlaylistsDao
import ru.fenranor.lingo.common.clients.greendao.DBClient
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.model.LearnContent
import rx.Observable

@Module
class CategoryPlaylistCountSourceImpl {
    @ViewScope
    @Provides
    fun provide(dbClient: DBClient): CategoryPlaylistCountSource {
        return object : CategoryPlaylistCountSource {
            override fun getPlaylistCount(categoryId: Int, content: LearnContent): Observable<Int> {
                // Content type chooses the table: CARDS reads playlists, PHRASES reads phrase
                // playlists, and every other value falls through to word playlists. Each branch
                // filters on its _cat column.
                return when (content) {
                    LearnContent.CARDS -> {
                        dbClient.session.playlistsDao.queryBuilder()
                                .where(PlaylistsDao.Properties._cat.eq(categoryId))
                    }
                    LearnContent.PHRASES -> {
                        dbClient.session.phrasesPlaylistsDao.queryBuilder()
                                .where(PhrasesPlaylistsDao.Properties._cat.eq(categoryId))
                    }
                    else -> {
                        dbClient.session.wordsPlaylistsDao.queryBuilder()
                                .where(WordsPlaylistsDao.Properties._cat.eq(categoryId))
                    }
                }.rx().list().map { items -> items.size }
            }

            override fun getFastPlaylistCount(langId: Int, categoryId: Int, content: LearnContent): Observable<Int> {
                // The three where conditions are joined with AND, so a row counts only when
                // content code, language and category all match. Content is compared by its i
                // value.
                return dbClient.session.fastPlaylistsDao.queryBuilder()
                        .where(FastPlaylistsDao.Properties._content.eq(content.i),
                                FastPlaylistsDao.Properties._language.eq(langId),
                                FastPlaylistsDao.Properties._category.eq(categoryId))
                        .rx().list().map { items -> items.size }
            }
        }
    }
}
