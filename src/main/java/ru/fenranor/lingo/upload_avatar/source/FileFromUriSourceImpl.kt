/*
 * Dagger module that gives a Context-backed FileFromUriSource, which streams a Uri's content into
 * a destination file. The copy runs inside Observable.fromCallable, so nothing is read until
 * subscription, and it runs on whatever thread or scheduler the subscriber uses.
 */
package ru.fenranor.lingo.upload_avatar.source

import android.content.Context
import android.net.Uri
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

@Module
class FileFromUriSourceImpl {
    @Provides
    @ViewScope
    fun provide(context: Context): FileFromUriSource = object : FileFromUriSource {
        override fun convert(src: Uri, dst: File): Observable<Unit> {
            return Observable.fromCallable {
                // The stream is opened outside the try, so a failure here propagates at once and
                // the output is never opened. A null stream copies nothing but still leaves dst
                // truncated to zero bytes.
                val input: InputStream? = context.contentResolver.openInputStream(src)
                var output: OutputStream? = null
                var error: Throwable? = null
                try {
                    output = FileOutputStream(dst)
                    val buffSize = 8 * 1000
                    val buffer = ByteArray(buffSize)
                    // read returns -1 at the end of the stream, and a null input also maps to -1,
                    // so in that case the loop body never runs.
                    var size: Int = input?.read(buffer) ?: -1
                    while (size != -1) {
                        output.write(buffer, 0, size)
                        size = input?.read(buffer) ?: -1
                    }
                    output.flush()
                } catch (e: Exception) {
                    error = e
                } finally {
                    // a close failure is reported only when nothing failed earlier
                    try {
                        output?.close()
                    } catch (e: IOException) {
                        if (error == null) error = e
                    } finally {
                        try {
                            input?.close()
                        } catch (e: IOException) {
                            if (error == null) error = e
                        }
                    }
                }
                // The first failure, from the copy or else from closing, is rethrown so the
                // Observable emits onError instead of Unit.
                if (error != null) throw error
                return@fromCallable
            }
        }
    }
}
