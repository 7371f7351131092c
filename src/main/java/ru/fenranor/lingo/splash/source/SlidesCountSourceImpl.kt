/*
 * Dagger module that provides a view-scoped SlidesCountSource which reads the count from the DBIO
 * singleton.
 */
package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

@Module
class SlidesCountSourceImpl {

    @Provides
    @ViewScope
    fun provideSlidesCountSource(): SlidesCountSource {
        return object : SlidesCountSource {
            override fun getSlidesCount(): Observable<Long> {
                // fromCallable delays the database call until subscription and sends any thrown
                // exception to onError.
                return Observable.fromCallable { DBIO.getInstance()._getSlidesCount() }
            }
        }
    }
}
