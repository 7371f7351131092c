/*
 * Reactive read and write of the app's first-run flag.
 */
package ru.fenranor.lingo.splash.source

import kotlin.Unit

import rx.Observable

interface FirstRunSource {
    fun isFirstRun(): Observable<Boolean>

    fun setFirstRun(value: Boolean): Observable<Unit>
}
