/*
 * Reactive store for one finished Game: set it, read it back, or clear it.
 */
package ru.fenranor.lingo.game_play.source

import ru.fenranor.lingo.game.game.model.Game
import rx.Observable

interface GameResultSource {
    fun setResult(game: Game): Observable<Unit>
    fun getResult(): Observable<Game>
    fun clearResult(): Observable<Unit>
}
