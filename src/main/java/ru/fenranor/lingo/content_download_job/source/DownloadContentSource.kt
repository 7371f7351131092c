/*
 * Contract for starting a content download that emits a Long.
 */
package ru.fenranor.lingo.content_download_job.source

import rx.Observable

interface DownloadContentSource {
    fun downloadContent(): Observable<Long>
}
