/*
 * Dagger module providing a DBSlidesSource that forwards every call to the DBIO singleton and
 * returns its Observable unchanged. The playlist and marked-count queries go through DBIO's slide
 * accessor, while the slide count calls _getSlidesCount on DBIO directly. The object holds no
 * state of its own, and ViewScope shares one instance per component.
 */
package ru.fenranor.lingo.lesson_main.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Languages
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Marks
import rx.Observable

@Module
class DBSlidesSourceImpl {

    @Provides
    @ViewScope
    fun provide(): DBSlidesSource {
        return object : DBSlidesSource {
            override fun getPlaylistData(content: LearnContent, playlistId: Long, dictId: Long, langId: Long): Observable<DBIO.PlaylistData> =
                    DBIO.getInstance().slide.list(content, playlistId, dictId, langId)

            override fun getSlidesCount(content: LearnContent, dictionary: Languages): Observable<Int> =
                    DBIO.getInstance()._getSlidesCount(content, dictionary)

            override fun getMarkedSlidesCount(user: Users, content: LearnContent, mark: Marks): Observable<Int> =
                    DBIO.getInstance().slide.getMarkedSlidesCount(user, content, mark)
        }
    }
}
