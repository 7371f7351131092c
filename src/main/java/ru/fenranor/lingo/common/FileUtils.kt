/*
 * Converts between Bitmap and files. fromBitmapToFile writes a compressed Bitmap to a file inside
 * a deferred Observable. getMimeType picks a compress format by comparing a URI's first eight
 * bytes with PNG_HEADER.
 */
package ru.fenranor.lingo.common

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import rx.Observable
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

val PNG_HEADER:ByteArray = byteArrayOf(
        0x89.toByte(),
        0x50.toByte(),
        0x4E.toByte(),
        0x47.toByte(),
        0x0D.toByte(),
        0x0A.toByte(),
        0x1A.toByte(),
        0x0A.toByte())

/**
 * Observable.defer means nothing is written until subscription, and each subscription writes the
 * file again. On success it emits dst; otherwise it emits the first error caught.
 */
fun fromBitmapToFile(src: Bitmap, dst: File, format: Bitmap.CompressFormat, quality: Int) = Observable.defer {
    var fos: OutputStream? = null
    var exception: Throwable? = null

    try {
        fos = BufferedOutputStream(FileOutputStream(dst))
        src.compress(format, quality, fos)
        fos.flush()
    } catch (e: Exception) {
        exception = e
    }

    // Closing runs even after a failed write. A close error is reported only when the write
    // succeeded, so the earlier cause is kept.
    try {
        fos?.close()
    } catch (e: IOException) {
        if (exception == null) exception = e
    }
    if (exception != null) Observable.error<File>(exception) else Observable.just(dst)
}

fun Uri.getMimeType(context: Context): Bitmap.CompressFormat {
    val buffer = ByteArray(8)

    context.contentResolver.openInputStream(this).buffered().use {
        it.read(buffer)
    }
    // Any content whose first eight bytes differ from PNG_HEADER falls back to JPEG.
    if (buffer.contentEquals(PNG_HEADER))
        return Bitmap.CompressFormat.PNG
    return Bitmap.CompressFormat.JPEG
}
