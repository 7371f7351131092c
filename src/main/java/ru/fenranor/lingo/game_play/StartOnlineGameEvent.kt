/*
 * Pairs a LearnContent with a nullable token in one object with read-only properties.
 */
package ru.fenranor.lingo.game_play

import ru.fenranor.lingo.model.LearnContent

class StartOnlineGameEvent(
    val token: String?,
    val content: LearnContent
)
