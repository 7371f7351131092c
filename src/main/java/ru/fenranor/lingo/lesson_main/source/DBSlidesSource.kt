/*
 * Reactive read access to slide data. It covers a playlist's slides for a given dictionary and
 * language, the slide count for a content type, and a user's count of slides with a given mark.
 */
package ru.fenranor.lingo.lesson_main.source

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Languages
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Marks
import rx.Observable

interface DBSlidesSource {
    fun getPlaylistData(content: LearnContent, playlistId: Long, dictId: Long, langId: Long): Observable<DBIO.PlaylistData>
    fun getSlidesCount(content: LearnContent, dictionary: Languages): Observable<Int>
    fun getMarkedSlidesCount(user: Users, content: LearnContent, mark: Marks): Observable<Int>
}
