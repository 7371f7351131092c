/*
 * Contract for saving and reading an avatar upload timestamp, with its key, a default of 0 and a
 * LIFETIME of 3,600,000 milliseconds.
 */
package ru.fenranor.lingo.upload_avatar.source

import rx.Observable

interface PreferencesAvatarUploadTimeSource {
    companion object {
        const val UPLOAD_TIME_KEY = "UPLOAD_TIME_KEY"
        const val DEFAULT_UPLOAD_TIME: Long = 0L
        const val LIFETIME = 1000 * 60 * 60 //1 hour
    }
    fun setTime(time: Long): Observable<Unit>
    fun getTime(): Observable<Long>
}
