/*
 * Bundles playlist data with brainstorm grades as an ordered list and main grades keyed by
 * scenario.
 */
package ru.fenranor.lingo.lesson_types.model

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.model.GradesEnum
import ru.fenranor.lingo.model.Scenarios

class PlaylistInfoDTO(
        val playlistData: DBIO.PlaylistData,
        val brainstormGrades: List<GradesEnum>,
        val mainGrades: Map<Scenarios, GradesEnum>)
