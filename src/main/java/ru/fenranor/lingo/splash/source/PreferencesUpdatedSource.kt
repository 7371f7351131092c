package ru.fenranor.lingo.splash.source

import rx.Observable

/**
 * Narrow API access to SharedPreferences
 *
 */

interface PreferencesUpdatedSource {
    /**
     * Setter results carry no value; they only signal the write's outcome.
     */
    fun isUpdated() : Observable<Boolean>
    fun setUpdated(value: Boolean) : Observable<Unit>
}
