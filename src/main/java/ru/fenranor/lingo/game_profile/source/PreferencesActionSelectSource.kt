/*
 * Contract for reading and storing the id of the selected game-profile item in preferences under a
 * single key.
 */
package ru.fenranor.lingo.game_profile.source

import rx.Observable

interface PreferencesActionSelectSource {

    val selectedItem: Observable<Int>

    fun updateSelectedItem(id: Int): Observable<Unit>

    companion object {
        const val GAME_PROFILE_SELECTED_ITEM_KEY = "GAME_PROFILE_SELECTED_ITEM_KEY"
    }
}
