/*
 * Dagger module providing the PlaylistInfoSource, which reads playlist data through the DBIO
 * singleton's slide list call.
 */
package ru.fenranor.lingo.lesson_types.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.model.LearnContent
import rx.Observable

@Module
class PlaylistInfoSourceImpl {

    @Provides
    @ViewScope
    fun provide(): PlaylistInfoSource = object : PlaylistInfoSource {
        // The dictionary and language ids arrive as Int and are widened to Long for that call, so
        // no value changes.
        override fun getPlayListInfo(content: LearnContent, playlistId: Long, dictId: Int, langId: Int): Observable<DBIO.PlaylistData> =
                DBIO.getInstance().slide.list(content, playlistId, dictId.toLong(), langId.toLong())
    }

}
