/*
 * Reactive contract for the interface language: an id, plus the name and code stored with it.
 */
package ru.fenranor.lingo.splash.source

import rx.Observable

/**
 * Narrow API access to SharedPreferences
 *
 */

interface PreferencesUILanguageSource {
    fun getLanguageId(): Observable<Int>
    fun setLanguage(langId: Int): Observable<Unit>
    fun getLanguageName(): Observable<String>
    fun getLanguageCode(): Observable<String>
}
