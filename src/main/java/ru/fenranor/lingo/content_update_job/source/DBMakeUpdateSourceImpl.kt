/*
 * Dagger module that supplies DBMakeUpdateSource as an anonymous object, which passes the given
 * FullUpdate to PrepareDatabase.makeFullUpdate.
 */
package ru.fenranor.lingo.content_update_job.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.api.PrepareDatabase
import ru.fenranor.lingo.app.api.models.FullUpdate
import ru.fenranor.lingo.common.injection.ViewScope

import rx.Observable

@Module
class DBMakeUpdateSourceImpl {

    @Provides
    @ViewScope
    fun provide(): DBMakeUpdateSource {

        return object : DBMakeUpdateSource {
            override fun update(fullUpdate: FullUpdate): Observable<Unit> {
                // fromCallable waits until subscription to make the call and makes it again on
                // every subscription. An exception thrown inside reaches the subscriber as
                // onError, and on success the emitted value is Unit.
                return Observable.fromCallable { PrepareDatabase.makeFullUpdate(fullUpdate) }
            }
        }
    }
}
