/*
 * Contract for creating, locating and deleting files, each wrapped as an Observable.
 */
package ru.fenranor.lingo.upload_avatar.source

import rx.Observable
import java.io.File

interface FileSource {
    fun createNewFile(): Observable<File>
    fun getFile(name: String): Observable<File>
    fun deleteFile(file: File): Observable<Unit>
}
