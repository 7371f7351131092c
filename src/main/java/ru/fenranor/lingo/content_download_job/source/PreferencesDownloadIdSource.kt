/*
 * Contract for storing and reading the current download id as observables.
 */
package ru.fenranor.lingo.content_download_job.source

import rx.Observable

interface PreferencesDownloadIdSource {
    fun getDownloadId(): Observable<Long>
    fun setDownloadId(id: Long): Observable<Unit>
}
