/*
 * Contract for reading slide and playlist counts for one user and dictionary, limited to records
 * with a timestamp at or after the given value. Each result comes back as an Observable.
 */
package ru.fenranor.lingo.user_profile.source

import java.util.HashMap
import ru.fenranor.lingo.user_profile.model.PlaylistInfoDTO
import rx.Observable

interface DBSlidesCountSource {
    fun getMarkedSlidesCount(userId: Long, dictId: Long, mark: Int, timestamp: Int): Observable<Long>

    fun getGradedPlaylists(userId: Long, dictId: Long, timestamp: Int): Observable<HashMap<Long, PlaylistInfoDTO>>

    fun getSlidesCount(playlistId: Long, dto: PlaylistInfoDTO): Observable<Long>
}
