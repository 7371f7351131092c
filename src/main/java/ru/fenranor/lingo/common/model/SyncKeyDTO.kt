/*
 * Key comparing by language, slide and scenario, so a Sync and a SlidesMarks with the same three
 * values are equal.
 */
package ru.fenranor.lingo.common.model

import ru.fenranor.lingo.app.api.server.Sync
import ru.fenranor.lingo.app.dao.SlidesMarks

data class SyncKeyDTO(
        val languageId: Int,
        val slideId: Int,
        val scenario: Int
) {
    constructor(mark: Sync) : this(mark.languageId, mark.slideId,
            mark.scenario)

    constructor(mark: SlidesMarks) : this(mark._language.toInt(), mark._slide.toInt(),
            mark.scenario)
}
