/*
 * Contract exposing the recent-games totals fetched from the game server.
 */
package ru.fenranor.lingo.game_profile.source

import ru.fenranor.lingo.game.game.model.Result
import ru.fenranor.lingo.game.game.model.TotalGames
import rx.Observable

interface RecentGamesRemoteSource {

    val games: Observable<Result<TotalGames>>
}
