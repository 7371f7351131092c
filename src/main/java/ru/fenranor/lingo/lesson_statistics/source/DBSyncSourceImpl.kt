/*
 * Dagger module providing a DBSyncSource that delegates to DBIO.
 */
package ru.fenranor.lingo.lesson_statistics.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.api.server.Sync
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

@Module
class DBSyncSourceImpl {
    @Provides
    @ViewScope
    fun provide() = object : DBSyncSource {
        // lastSyncTime is an Int here and is passed through unchanged.
        override fun getSyncs(userId: Long, lastSyncTime: Int): Observable<List<Sync>>
                = DBIO.getInstance().getSyncs(userId, lastSyncTime)
    }
}
