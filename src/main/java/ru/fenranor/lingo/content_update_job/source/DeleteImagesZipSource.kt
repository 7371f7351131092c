/*
 * Declares one operation that takes a string and returns an Observable<Unit>.
 */
package ru.fenranor.lingo.content_update_job.source

import rx.Observable

interface DeleteImagesZipSource {

    fun deleteImagesZip(uri: String): Observable<Unit>
}
