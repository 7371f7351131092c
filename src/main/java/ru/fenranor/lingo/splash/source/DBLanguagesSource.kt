/*
 * Reactive access to stored languages and conversion of a language to a three-letter ISO code.
 */
package ru.fenranor.lingo.splash.source

import ru.fenranor.lingo.app.dao.Languages

import rx.Observable

interface DBLanguagesSource {
    fun getLanguageById(id: Int): Observable<Languages>

    fun getAllLanguages(): Observable<List<Languages>>

    fun toISO3(language: Languages): Observable<String>
}
