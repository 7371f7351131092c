/*
 * Holds the playlist GroupInfo items with their language id. The empty constructor gives no items
 * and a langId of -1.
 */
package ru.fenranor.lingo.lesson_playlists.model

import ru.fenranor.lingo.app.adapters.GroupInfo

class PlaylistsDTO(val dtos: List<GroupInfo>, val langId: Int) {
    constructor() : this(emptyList(), -1)
}
