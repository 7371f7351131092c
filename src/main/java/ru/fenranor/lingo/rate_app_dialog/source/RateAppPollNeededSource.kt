/*
 * Reactive read and write contract for whether the rate-app poll should be shown, with its storage
 * key.
 */
package ru.fenranor.lingo.rate_app_dialog.source

import rx.Observable

interface RateAppPollNeededSource {
    fun isNeeded(): Observable<Boolean>

    fun setNeeded(needed: Boolean): Observable<Unit>

    companion object {
        const val RATE_APP_POLL_NEEDED_KEY = "RATE_APP_POLL_NEEDED_KEY"
    }
}
