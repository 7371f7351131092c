package ru.fenranor.lingo.splash.source

import rx.Observable

/**
 * Narrow API access to SharedPreferences
 *
 */

interface PreferencesSocialNetworkSource {
    /**
     * The implementation falls back to -1 when no id is stored.
     */
    fun getSocialNetworkId() : Observable<Int>
    fun setSocialNetworkId(networkId: Int) : Observable<Unit>
}
