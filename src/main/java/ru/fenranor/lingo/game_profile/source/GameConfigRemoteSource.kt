/*
 * Declares a source that fetches the game Config wrapped in Result as an Observable.
 */
package ru.fenranor.lingo.game_profile.source

import ru.fenranor.lingo.game.game.model.Result
import ru.fenranor.lingo.game.model.Config
import rx.Observable

interface GameConfigRemoteSource {

    fun getConfig(): Observable<Result<Config>>
}
