/*
 * Records the outcome of a playlist game for a user and dictionary.
 */
package ru.fenranor.lingo.game_play.source

import ru.fenranor.lingo.game.game.model.Game
import rx.Observable

interface PlayListGameStatusSource {
    fun setStatus(userId: Long, dictId: Long, game: Game): Observable<Unit>
}
