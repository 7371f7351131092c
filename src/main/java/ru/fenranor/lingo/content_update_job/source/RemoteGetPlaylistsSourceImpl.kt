/*
 * Dagger module that supplies RemoteGetPlaylistsSource by exposing the update property of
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
class RemoteGetPlaylistsSourceImpl {

    @Provides
    @ViewScope
    fun provide(service: UpdatesService): RemoteGetPlaylistsSource {

        return object : RemoteGetPlaylistsSource {
            override fun getJson(): Observable<JsonDataBase.PlaylistsJson> {
                // The playlists come from the property named update. It is read on every getJson
                // call, and its Observable is returned unchanged.
                return service.update
            }
        }
    }
}
