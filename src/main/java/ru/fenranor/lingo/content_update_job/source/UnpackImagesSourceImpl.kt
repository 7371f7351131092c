/*
 * Dagger module that supplies UnpackImagesSource, which passes the Uri and the injected Context to
 * Utils.unpackZipFileObservable.
 */
package ru.fenranor.lingo.content_update_job.source

import android.content.Context
import android.net.Uri

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.Utils
import ru.fenranor.lingo.common.injection.ViewScope

import rx.Observable

@Module
class UnpackImagesSourceImpl {

    @Provides
    @ViewScope
    fun provide(context: Context): UnpackImagesSource {

        return object : UnpackImagesSource {
            override fun unpackImages(uri: Uri): Observable<Boolean> {
                // The anonymous object captures the Context given to provide and reuses it for
                // every unpackImages call. The Boolean Observable from Utils is returned
                // unchanged.
                return Utils.unpackZipFileObservable(uri, context)
            }
        }
    }
}
