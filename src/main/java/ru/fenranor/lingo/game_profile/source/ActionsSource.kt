/*
 * Declares a source of selectable action items, each identified by one of the integer ids 0 to 8
 * in the companion. Its methods read the list, rebuild it around one selected id, and move the
 * selection.
 */
package ru.fenranor.lingo.game_profile.source

import ru.fenranor.lingo.game_profile.model.ActionDTO
import rx.Observable

interface ActionsSource {

    companion object {
        const val RATING_ID = 0
        const val TOURNAMENT_ID = 1
        const val GAME_ID = 2
        const val LESSONS_ID = 3
        const val CERTIFICATE_ID = 4
        const val RADIO_ID = 5
        const val TV_ID = 6
        const val PROFILE_ID = 7
        const val INVITE_ID = 8
    }

    fun getItems(): Observable<List<ActionDTO>>
    fun resetItems(selectedId: Int): Observable<Unit>
    fun selectItem(id: Int): Observable<Unit>
}
