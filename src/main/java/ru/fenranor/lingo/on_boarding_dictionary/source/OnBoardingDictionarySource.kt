/*
 * Observable access to the stored dictionary id and code, plus a way to replace them.
 */
package ru.fenranor.lingo.on_boarding_dictionary.source

import rx.Observable

interface OnBoardingDictionarySource {
    fun getDictionary(): Observable<Pair<Int, String>>
    fun updateDictionary(langId: Int, langCode: String): Observable<Unit>
    fun getDictionaryId(): Observable<Int>
}
