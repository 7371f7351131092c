/*
 * Declares one operation that takes an android.net.Uri and returns an Observable<Boolean>.
 */
package ru.fenranor.lingo.content_update_job.source

import android.net.Uri

import rx.Observable

interface UnpackImagesSource {

    fun unpackImages(uri: Uri): Observable<Boolean>
}
