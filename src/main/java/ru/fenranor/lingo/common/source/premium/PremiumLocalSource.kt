/*
 * Contract for reading and storing the premium flag locally.
 */
package ru.fenranor.lingo.common.source.premium

import rx.Observable

interface PremiumLocalSource {
    fun isPremium(): Observable<Boolean>
    fun setPremium(value: Boolean): Observable<Unit>
}
