/*
 * Contract for reading Sync records for a user after a given sync time.
 */
package ru.fenranor.lingo.lesson_statistics.source

import ru.fenranor.lingo.app.api.server.Sync
import rx.Observable

interface DBSyncSource {
    fun getSyncs(userId: Long, lastSyncTime: Int): Observable<List<Sync>>
}
