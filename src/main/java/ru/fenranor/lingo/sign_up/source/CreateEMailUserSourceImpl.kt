/*
 * Dagger module binding CreateEMailUserSource to an anonymous object that forwards each call
 * unchanged to LoginService. Scoping makes one such object per component.
 */
package ru.fenranor.lingo.sign_up.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.models.LoginUserResponse
import ru.fenranor.lingo.common.clients.REST.LoginService
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

@Module
class CreateEMailUserSourceImpl {

    @Provides
    @ViewScope
    fun provideCreateEMailUserSource(loginService: LoginService): CreateEMailUserSource {
        return object : CreateEMailUserSource {

            /**
             * Arguments are passed positionally, so their order must match
             * LoginService.createUser. No schedulers are applied here, so callers choose the
             * threads.
             */
            override fun createUser(email: String, nick: String, password: String, rndKey: String, md5Key: String, langCode: String): Observable<LoginUserResponse> {
                return loginService.createUser(email, nick, password, rndKey, md5Key, langCode)
            }

        }
    }
}
