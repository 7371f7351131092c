/*
 * Declares a source that fetches a DataMoneyConfig for a given dictId, wrapped in Result, as an
 * Observable.
 */
package ru.fenranor.lingo.game_profile.source

import ru.fenranor.lingo.game.game.model.DataMoneyConfig
import ru.fenranor.lingo.game.game.model.Result
import rx.Observable

interface MoneyConfigRemoteSource {

    fun getConfig(dictId: Long): Observable<Result<DataMoneyConfig>>
}
