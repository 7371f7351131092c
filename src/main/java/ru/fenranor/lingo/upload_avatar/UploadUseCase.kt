/*
 * Turns a picked image into a processed avatar file and records it in preferences. processUri
 * copies the Uri's content into a newly created file and then runs processFile on it, so both
 * paths share one pipeline. That pipeline reads the MIME type, scales the image with
 * BitmapUtils.myScaleBitmap at 1080 by 1080, and writes it through fromBitmapToFile into the same
 * file with 100. It then stores the file name and the current time and clears the image cache.
 * Every step is chained with concatMap, so each starts only after the previous one emits.
 */
package ru.fenranor.lingo.upload_avatar

import android.app.Application
import android.net.Uri
import java.io.File
import javax.inject.Inject
import ru.fenranor.lingo.common.BitmapUtils
import ru.fenranor.lingo.common.fromBitmapToFile
import ru.fenranor.lingo.common.getMimeType
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.splash.source.ClearImageCacheSource
import ru.fenranor.lingo.upload_avatar.source.FileFromUriSource
import ru.fenranor.lingo.upload_avatar.source.FileSource
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSource
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSource
import rx.Observable

@ViewScope
class UploadUseCase @Inject constructor(private val application: Application,
                                        private val fileSource: FileSource,
                                        private val fileFromUriSource: FileFromUriSource,
                                        private val preferencesAvatarLocalNameSource: PreferencesAvatarLocalNameSource,
                                        private val preferencesAvatarUploadTimeSource: PreferencesAvatarUploadTimeSource,
                                        private val clearImageCacheSource: ClearImageCacheSource) {

    fun processUri(uri: Uri): Observable<File> {
        // If createNewFile or convert fails, the error ends the stream before processFile runs.
        return Observable.just(uri)
                .concatMap { fileSource.createNewFile() }
                .concatMap { file ->
                    fileFromUriSource.convert(uri, file)
                            .concatMap { processFile(file) }
                }
    }

    fun processFile(file: File): Observable<File> {
        // fromCallable defers the MIME lookup until subscription, so it runs on the subscriber's
        // scheduler. The stored name is file.name, while the value emitted downstream is f, the
        // result of fromBitmapToFile.
        return Observable.fromCallable { Uri.fromFile(file).getMimeType(application.applicationContext) }
                .concatMap { extension ->
                    Observable.fromCallable { BitmapUtils.myScaleBitmap(file.path, 1080, 1080) }
                            .concatMap { bitmap -> fromBitmapToFile(bitmap, file, extension, 100) }
                            .concatMap { f ->
                                preferencesAvatarLocalNameSource.setName(file.name)
                                        .concatMap { preferencesAvatarUploadTimeSource.setTime(System.currentTimeMillis()) }
                                        .concatMap { clearImageCacheSource.clearImageCache() }
                                        .map { f }
                            }
                }
    }
}
