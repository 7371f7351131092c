/*
 * Carries a finished game with its wrong count, score and percentage.
 */
package ru.fenranor.lingo.game_memorize.model

import ru.fenranor.lingo.game.game.model.Game

class MemorizeEndDTO(
        val game: Game, val wrongs: Int, val score: Int, val percents: Int)
