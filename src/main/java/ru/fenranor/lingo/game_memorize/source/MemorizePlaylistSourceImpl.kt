/*
 * Binds MemorizePlaylistSource in Dagger, once per @ViewScope, to an object that forwards each
 * request to the shared DBIO slide accessor.
 */
package ru.fenranor.lingo.game_memorize.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.model.LearnContent
import rx.Observable

@Module
class MemorizePlaylistSourceImpl {

    @Provides
    @ViewScope
    fun provide(): MemorizePlaylistSource = object : MemorizePlaylistSource {

        override fun getPlaylist(user: Users, content: LearnContent,
                                 dictId: Long, langId: Long): Observable<DBIO.PlaylistData> {
            // The DBIO observable is returned unchanged, with no schedulers added here.
            return DBIO.getInstance().slide.memList(user, content, dictId, langId)
        }
    }

}
