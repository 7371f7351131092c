/*
 * Reactive contract for reading and storing the chosen dictionary: its id, plus the name and code
 * saved alongside it.
 */
package ru.fenranor.lingo.splash.source

import rx.Observable

/**
 * Narrow API access to SharedPreferences
 *
 */

interface PreferencesDictionaryLanguageSource {
    fun getDictionaryId(): Observable<Int>
    fun setDictionary(langId: Int): Observable<Unit>
    fun getDictionaryName(): Observable<String>
    fun getDictionaryCode(): Observable<String>
}
