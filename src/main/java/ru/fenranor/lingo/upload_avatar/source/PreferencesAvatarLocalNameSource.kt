/*
 * Contract for saving and reading a stored avatar file name, with its preference key and default.
 */
package ru.fenranor.lingo.upload_avatar.source

import rx.Observable

interface PreferencesAvatarLocalNameSource {
    companion object {
        const val AVATAR_NAME_KEY = "AVATAR_NAME_KEY"
        const val DEFAULT_AVATAR_NAME = ""
    }
    fun setName(name: String): Observable<Unit>
    fun getName(): Observable<String>
}
