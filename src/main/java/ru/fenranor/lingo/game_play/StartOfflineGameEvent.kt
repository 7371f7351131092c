/*
 * Wraps a LearnContent so it can be passed on as one start-game message.
 */
package ru.fenranor.lingo.game_play

import ru.fenranor.lingo.model.LearnContent

class StartOfflineGameEvent(
    val content: LearnContent
)
