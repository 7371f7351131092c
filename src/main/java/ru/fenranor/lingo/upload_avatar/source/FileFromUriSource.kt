/*
 * Contract for copying the content behind a Uri into a given file.
 */
package ru.fenranor.lingo.upload_avatar.source

import android.net.Uri
import rx.Observable
import java.io.File

interface FileFromUriSource {
    fun convert(src: Uri, dst: File): Observable<Unit>
}
