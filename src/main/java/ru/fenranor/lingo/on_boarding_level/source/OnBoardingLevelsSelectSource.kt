/*
 * Contract for marking one level selected and reading its id.
 */
package ru.fenranor.lingo.on_boarding_level.source

import rx.Observable

interface OnBoardingLevelsSelectSource {

    fun select(id: String): Observable<Unit>

    fun getSelected(): Observable<String>

}
