/*
 * Dagger module that supplies RemoteGetPhrasesSource by exposing the phrases property of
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
class RemoteGetPhrasesSourceImpl {

    @Provides
    @ViewScope
    fun provide(service: UpdatesService): RemoteGetPhrasesSource {

        return object : RemoteGetPhrasesSource {
            override fun getJson(): Observable<JsonDataBase.PhrasesJson> {
                // The property is read again on every getJson call, and its Observable is returned
                // unchanged.
                return service.phrases
            }
        }
    }
}
