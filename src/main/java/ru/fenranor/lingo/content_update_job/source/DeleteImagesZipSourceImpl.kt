/*
 * Dagger module that supplies DeleteImagesZipSource, which removes a file through java.io.File.
 */
package ru.fenranor.lingo.content_update_job.source

import dagger.Module
import dagger.Provides

import java.io.File

import ru.fenranor.lingo.common.injection.ViewScope

import rx.Observable

@Module
class DeleteImagesZipSourceImpl {

    @Provides
    @ViewScope
    fun provide(): DeleteImagesZipSource {

        return object : DeleteImagesZipSource {
            override fun deleteImagesZip(uri: String): Observable<Unit> {
                // The string is used as a plain filesystem path. The deletion runs only on
                // subscription, and its Boolean result is dropped, so a missing file still emits
                // Unit.
                return Observable.fromCallable { File(uri).delete() }
            }
        }
    }
}
