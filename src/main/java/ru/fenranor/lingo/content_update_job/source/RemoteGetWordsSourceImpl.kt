/*
 * Dagger module that supplies RemoteGetWordsSource by exposing the words property of
 * UpdatesService.
 */
package ru.fenranor.lingo.content_update_job.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.api.JsonDataBase
import ru.fenranor.lingo.common.clients.REST.UpdatesService
import ru.fenranor.lingo.common.injection.ViewScope

import rx.Observable

@Module
class RemoteGetWordsSourceImpl {

    @Provides
    @ViewScope
    fun provide(service: UpdatesService): RemoteGetWordsSource {

        return object : RemoteGetWordsSource {
            override fun getJson(): Observable<JsonDataBase.WordsJson> {
                // The property is read again on every getJson call, and its Observable is returned
                // unchanged.
                return service.words
            }
        }
    }
}
