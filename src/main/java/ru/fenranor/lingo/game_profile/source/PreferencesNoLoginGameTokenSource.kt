/*
 * Contract for reading and saving the game token used without login.
 */
package ru.fenranor.lingo.game_profile.source

import rx.Observable

interface PreferencesNoLoginGameTokenSource {

    val token: Observable<String>

    fun setToken(token: String): Observable<Unit>

    companion object {

        const val DEFAULT_TOKEN = ""
    }
}
