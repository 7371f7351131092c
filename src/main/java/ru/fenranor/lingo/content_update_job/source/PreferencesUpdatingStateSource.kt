/*
 * Declares the content-update state as an Int, with its preference key and three named values.
 */
package ru.fenranor.lingo.content_update_job.source

import rx.Observable

interface PreferencesUpdatingStateSource {

    fun getUpdatingState(): Observable<Int>
    fun setUpdatingState(state: Int): Observable<Unit>

    companion object {
        const val CONTENT_UPDATING_STATE_KEY = "CONTENT_UPDATING_STATE_KEY"

        // The three states are the distinct Ints 1, 2 and 3. A stored Int outside these values
        // matches none of them.
        const val NOT_UPDATING_STATE = 1
        const val DOWNLOADING_STATE = 2
        const val APPLYING_STATE = 3
    }
}
