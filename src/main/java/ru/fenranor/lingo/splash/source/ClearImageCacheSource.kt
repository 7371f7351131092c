/*
 * Clears the image cache and reports completion through an Observable.
 */
package ru.fenranor.lingo.splash.source

import rx.Observable

interface ClearImageCacheSource {
    fun clearImageCache(): Observable<Unit>
}
