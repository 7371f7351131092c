/*
 * Passes the game result straight through from GameResultSource with no mapping, so the presenter
 * sees exactly what the source emits.
 */
package ru.fenranor.lingo.game_play_end

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.model.Game
import ru.fenranor.lingo.game_play.source.GameResultSource

import rx.Observable

@ViewScope
class GamePlayEndUseCase @Inject constructor(
        private val gameResultSource: GameResultSource
) {

    fun getData(): Observable<Game> {
        return gameResultSource.getResult()
    }

}
