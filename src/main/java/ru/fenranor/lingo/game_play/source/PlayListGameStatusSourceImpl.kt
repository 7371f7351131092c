/*
 * Dagger module supplying PlayListGameStatusSource, which writes a game's win or loss for a user,
 * playlist and dictionary through the DBIO singleton.
 */
package ru.fenranor.lingo.game_play.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.model.Game
import rx.Observable

@Module
class PlayListGameStatusSourceImpl {
    @Provides
    @ViewScope
    fun provide(): PlayListGameStatusSource {
        return object : PlayListGameStatusSource {
            override fun setStatus(userId: Long, dictId: Long, game: Game): Observable<Unit> {
                // No schedulers are set, so the database write runs on whichever thread
                // subscribes, and only once subscribed.
                return Observable.fromCallable {
                    // 1 marks a won game, -1 a lost one
                    val status = if (game.isWinner) 1 else -1
                    DBIO.getInstance().setPlayListGameStatus(userId, game.playlist, dictId, status)
                }
            }
        }
    }
}
