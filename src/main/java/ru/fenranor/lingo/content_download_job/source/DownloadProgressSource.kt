/*
 * Contract for reading a download's total size and its bytes fetched so far, by id.
 */
package ru.fenranor.lingo.content_download_job.source

import rx.Observable

interface DownloadProgressSource {
    fun getTotalProgress(downloadId: Long): Observable<Int>
    fun getCurrentProgress(downloadId: Long): Observable<Int>
}
