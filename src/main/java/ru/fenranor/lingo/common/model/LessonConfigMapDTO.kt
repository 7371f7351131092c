/*
 * Four ids, each defaulting to 0, which LessonConfigCollectorDTO skips as unset.
 */
package ru.fenranor.lingo.common.model

class LessonConfigMapDTO(
        var paidCategory: Int = 0,
        var freeCategory: Int = 0,
        var paidPlaylist: Int = 0,
        var freePlaylist: Int = 0
)
