/*
 * Emits the language titles as one array of strings.
 */
package ru.fenranor.lingo.select_language.source

import rx.Observable

interface LanguageTitlesSource {
    fun getTitles(): Observable<Array<String>>
}
