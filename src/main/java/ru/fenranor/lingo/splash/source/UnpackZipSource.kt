/*
 * Contract for an unpack step whose completion comes through an Observable.
 */
package ru.fenranor.lingo.splash.source

import rx.Observable

interface UnpackZipSource {

    fun unpackZip() : Observable<Unit>

}
