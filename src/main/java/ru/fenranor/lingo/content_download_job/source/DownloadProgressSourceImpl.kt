/*
 * Dagger module that binds DownloadProgressSource to the system DownloadManager. Both methods
 * build a Query filtered by the given id and read one column from the first row of the returned
 * cursor. They close the cursor on either branch and emit the value, and nothing runs until
 * subscription.
 */
package ru.fenranor.lingo.content_download_job.source

import android.app.DownloadManager

import dagger.Module
import dagger.Provides

import rx.Observable

import ru.fenranor.lingo.common.injection.ViewScope

@Module
class DownloadProgressSourceImpl {
    @ViewScope
    @Provides
    fun provide(downloadManager: DownloadManager): DownloadProgressSource =
        object : DownloadProgressSource {
            override fun getTotalProgress(downloadId: Long): Observable<Int> = Observable.fromCallable {
                DownloadManager.Query().apply { setFilterById(downloadId) }.run {
                    val cursor = downloadManager.query(this)
                    if (cursor.moveToFirst()) {
                        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            .also { cursor.close() }
                    } else {
                        // When no row matches the id, the total is -1, so a zero-byte total and an
                        // unknown download can be told apart.
                        cursor.close()
                        -1
                    }
                }
            }

            override fun getCurrentProgress(downloadId: Long): Observable<Int> = Observable.fromCallable {
                DownloadManager.Query().apply { setFilterById(downloadId) }.run {
                    val cursor = downloadManager.query(this)
                    if (cursor.moveToFirst()) {
                        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                            .also { cursor.close() }
                    } else {
                        // An unknown id reports 0 bytes downloaded, not -1 as the total does.
                        cursor.close()
                        0
                    }
                }
            }
        }
}
