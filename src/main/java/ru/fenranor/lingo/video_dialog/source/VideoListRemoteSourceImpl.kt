/*
 * Dagger module that supplies VideoListRemoteSource, delegating getVideoList to the shared REST
 * instance's radioTv.getTV call.
 */
package ru.fenranor.lingo.video_dialog.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.api.REST
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.radio_dialog.model.RadioVideoResponse

import rx.Observable

@Module
class VideoListRemoteSourceImpl {

    @ViewScope
    @Provides
    fun provide(): VideoListRemoteSource {
        // Anonymous implementation, kept by Dagger for the lifetime of a ViewScope component.
        return object : VideoListRemoteSource {
            override fun getVideoList(dictId: Int, langId: Int): Observable<RadioVideoResponse> {
                // Arguments pass through unchanged, and getTV's Observable is returned with no
                // mapping or error handling.
                return REST.getInstance().radioTv.getTV(dictId, langId)
            }
        }
    }
}
