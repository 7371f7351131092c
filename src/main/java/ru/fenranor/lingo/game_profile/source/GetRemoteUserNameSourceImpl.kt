/*
 * Dagger module that provides a view-scoped GetRemoteUserNameSource built on the injected
 * LoginService. It maps the getUser response to a nick string.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.REST.LoginService
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

@Module
class GetRemoteUserNameSourceImpl {

    @Provides
    @ViewScope
    fun provide(loginService: LoginService): GetRemoteUserNameSource {
        return object: GetRemoteUserNameSource {

            override fun getUserName(
                userId: Int,
                rndKey: String,
                md5Key: String,
                langCode: String
            ): Observable<String> = loginService.getUser(userId, rndKey, md5Key, langCode)
                .map {
                    // A status of 1 yields the user's nick. Any other status yields an empty
                    // string rather than an error, so an empty result stands for a failed lookup.
                    if (it.response.status == 1) it.response.user.nick
                    else ""
                }

        }
    }
}
