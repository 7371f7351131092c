/*
 * Builds the list of users to invite by combining the available users with the current user's
 * token.
 */
package ru.fenranor.lingo.game_invite

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.model.Result
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.game_profile.source.AvailableUsersSource
import ru.fenranor.lingo.select_language.source.GameUserSource
import rx.Observable
import javax.inject.Inject

@ViewScope
class GameInviteUseCase @Inject constructor(
    private val availableUsersSource: AvailableUsersSource,
    private val gameUserSource: GameUserSource
) {

    /**
     * zip pairs the first emissions of both sources, then users whose token equals the current one
     * are dropped, keeping their order. For example, tokens [a, b, c] with current token b give
     * [a, c]. toList emits only after the zipped stream completes.
     */
    fun loadUsers(): Observable<List<User>> = Observable.zip(
        availableUsersSource.getUsers(),
        gameUserSource.getUser().map { it?.game_token },
        { result: Result<List<User>>, currentUserToken: String? -> result.data to currentUserToken }
    ).concatMap { (users: List<User>, userToken: String?) ->
        Observable.from(users).filter { it.game_token != userToken }
    }.toList()

}
