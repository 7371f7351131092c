/*
 * Contract for getting the slide count as an Observable.
 */
package ru.fenranor.lingo.splash.source

import rx.Observable

interface SlidesCountSource {
    fun getSlidesCount(): Observable<Long>
}
