/*
 * Gathers paid and free category and playlist ids from many LessonConfigMapDTO values into sets,
 * dropping duplicates.
 */
package ru.fenranor.lingo.common.model

import java.util.HashSet

class LessonConfigCollectorDTO {
    var paidCategories = HashSet<Int>()
    var freeCategories = HashSet<Int>()
    var paidPlaylists = HashSet<Int>()
    var freePlaylists = HashSet<Int>()
    /**
     * Zero counts as absent: a map with only paidPlaylist 7 adds just 7 to paidPlaylists.
     */
    fun collect(dto: LessonConfigMapDTO) {
        if (dto.paidCategory != 0) {
            paidCategories.add(dto.paidCategory)
        }
        if (dto.freeCategory != 0) {
            freeCategories.add(dto.freeCategory)
        }

        if (dto.paidPlaylist != 0) {
            paidPlaylists.add(dto.paidPlaylist)
        }
        if (dto.freePlaylist != 0) {
            freePlaylists.add(dto.freePlaylist)
        }

    }
}
