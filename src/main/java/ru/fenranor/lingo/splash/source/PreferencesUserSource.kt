package ru.fenranor.lingo.splash.source

import rx.Observable

/**
 * Narrow API Access to Shared preferences for current user id value
 *
 */
interface PreferencesUserSource {
    /**
     * Both setters take an Int id, and the Observable carries no value.
     */
    fun setDefaultUserId(value: Int) : Observable<Unit>
    fun setUserId(value: Int) : Observable<Unit>
    fun getUserId() : Observable<Int>
}
