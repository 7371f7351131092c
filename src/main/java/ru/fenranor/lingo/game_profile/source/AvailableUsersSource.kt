/*
 * Declares a source that delivers a list of User wrapped in Result as an Observable.
 */
package ru.fenranor.lingo.game_profile.source

import ru.fenranor.lingo.game.game.model.Result
import ru.fenranor.lingo.game.game.model.User
import rx.Observable

interface AvailableUsersSource {
    fun getUsers(): Observable<Result<List<User>>>
}
