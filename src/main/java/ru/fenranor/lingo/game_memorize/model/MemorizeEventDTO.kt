/*
 * Carries one screen event code, optionally with a full game, a small game or playlist data, all
 * of which default to null.
 */
package ru.fenranor.lingo.game_memorize.model

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.game.game.model.Game

class MemorizeEventDTO(
        val event: Int, // ON_READY_EVENT, ON_NO_USER_EVENT, ON_TICK_EVENT, ON_GAME_EVENT...
        val game: Game? = null,
        val smallGame: Game.Small? = null,
        val playlistData: DBIO.PlaylistData? = null) {

    companion object {

        /**
         * The only negative code; the rest count up from zero.
         */
        const val ON_NO_USER_EVENT = -1

        const val ON_READY_EVENT = 0

        const val ON_TICK_EVENT = 1

        const val ON_GAME_EVENT = 2
    }
}
