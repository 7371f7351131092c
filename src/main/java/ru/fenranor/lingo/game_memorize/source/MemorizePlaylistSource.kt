/*
 * Declares how the memorize game asks for a playlist for a user, content type, dictionary id and
 * language id.
 */
package ru.fenranor.lingo.game_memorize.source

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.model.LearnContent
import rx.Observable

interface MemorizePlaylistSource {

    fun getPlaylist(user: Users, content: LearnContent, dictId: Long, langId: Long): Observable<DBIO.PlaylistData>

}
