/*
 * Contract for checking, and then recording, whether the images archive still needs unpacking.
 */
package ru.fenranor.lingo.splash.source

import rx.Observable

interface UnpackZipStatusSource {

    companion object {
        const val IMAGES_ZIP_VERSION_KEY = "IMAGES_ZIP_VERSION_KEY"
        const val DEFAULT_IMAGES_ZIP_VERSION = 0
    }

    fun isUnpackNeeded() : Observable<Boolean>

    fun setUnpackDone() : Observable<Unit>

}
