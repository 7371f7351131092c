/*
 * Reactive read and write contract for when the rate-app poll was last shown, with its storage
 * key.
 */
package ru.fenranor.lingo.rate_app_dialog.source

import rx.Observable

interface RateAppPollShownTimeSource {
    fun getShownTime(): Observable<Long>

    fun setShownTime(time: Long): Observable<Unit>

    companion object {
        const val RATE_APP_POLL_TIME_KEY = "RATE_APP_POLL_TIME_KEY"
    }
}
