/*
 * Dagger module that provides a view-scoped AvailableUsersSource. It returns the available()
 * Observable of the GAME_REST singleton directly and adds no scheduling or mapping of its own.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.GAME_REST
import ru.fenranor.lingo.game.game.model.Result
import ru.fenranor.lingo.game.game.model.User
import rx.Observable

@Module
class AvailableUsersSourceImpl {

    @Provides
    @ViewScope
    fun provide(): AvailableUsersSource {
        return object : AvailableUsersSource {

            override fun getUsers(): Observable<Result<List<User>>> {
                return GAME_REST.getInstance().available()
            }
        }
    }
}
