/*
 * Dagger module that supplies RemoteCheckUpdateSource by delegating to UpdatesService.checkUpdate
 * with the same time argument.
 */
package ru.fenranor.lingo.content_update_job.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.api.models.UpdateStatus
import ru.fenranor.lingo.common.clients.REST.UpdatesService
import ru.fenranor.lingo.common.injection.ViewScope

import rx.Observable

@Module
class RemoteCheckUpdateSourceImpl {

    @Provides
    @ViewScope
    fun provide(service: UpdatesService): RemoteCheckUpdateSource {

        return object : RemoteCheckUpdateSource {
            override fun checkUpdate(time: Long): Observable<UpdateStatus> {
                // The service's Observable is returned unchanged, so its scheduling and error
                // delivery are exactly what UpdatesService gives.
                return service.checkUpdate(time)
            }
        }
    }
}
