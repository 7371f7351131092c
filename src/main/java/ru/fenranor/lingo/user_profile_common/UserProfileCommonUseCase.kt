/*
 * Returns the game user as an Observable for the profile screen by handing the request straight to
 * GameUserSource, with no transformation.
 */
package ru.fenranor.lingo.user_profile_common

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.select_language.source.GameUserSource

import rx.Observable

@ViewScope
class UserProfileCommonUseCase @Inject constructor(
    private val gameUserSource: GameUserSource
) {

    fun getUser(): Observable<User> = gameUserSource.getUser()

}
