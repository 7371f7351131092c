/*
 * Contract for per-user sync times; the threshold equals 60 × 60 × 1000 = 3,600,000 milliseconds.
 */
package ru.fenranor.lingo.splash.source

import rx.Observable

interface PreferencesSyncTimeSource {
    fun setUserSyncTime(userId: Long, time: Int): Observable<Unit>
    fun getUserSyncTime(userId: Long): Observable<Int>

    companion object {
        const val SYNC_TIME_THRESHOLD = 60 * 60 * 1000 // 1 hour
    }
}
