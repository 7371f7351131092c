/*
 * Binds ApplyDBSource to calls on the shared DBIO instance, one call per method.
 */
package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.api.server.Sync
import ru.fenranor.lingo.app.dao.Grades
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

@Module
class ApplyDBSourceImpl {
    @Provides
    @ViewScope
    fun provideApplyDBSource(): ApplyDBSource {
        // fromCallable defers each write until subscription and runs it on the subscriber's
        // thread. An exception from DBIO arrives as onError instead of being thrown.
        return object : ApplyDBSource {
            override fun applyMarks(userId: Int, data: List<Sync>): Observable<Unit>
                    = Observable.fromCallable {
                DBIO.getInstance().applyMarks(userId, data)
            }
            override fun applyGrades(userId: Int, data: List<Grades>): Observable<Unit>
                    = Observable.fromCallable {
                DBIO.getInstance().applyGrades(userId, data)
            }
        }
    }
}
