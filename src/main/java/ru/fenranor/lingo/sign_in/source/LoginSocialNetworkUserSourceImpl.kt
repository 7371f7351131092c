/*
 * A Dagger module that binds LoginSocialNetworkUserSource to an anonymous object delegating to the
 * injected LoginService.
 */
package ru.fenranor.lingo.sign_in.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.api.models.LoginUserResponse
import ru.fenranor.lingo.common.clients.REST.LoginService
import ru.fenranor.lingo.common.injection.ViewScope

import rx.Observable

@Module
class LoginSocialNetworkUserSourceImpl {

    @Provides
    @ViewScope
    fun provideLoginSocialNetworkUserSource(loginService: LoginService): LoginSocialNetworkUserSource =
            object : LoginSocialNetworkUserSource {
                // Forwards the arguments in order to loginSocialNetworkUser. Errors and emissions
                // reach callers unchanged.
                override fun loginUser(networkName: String, personId: String, rndKey: String, md5Key: String, langCode: String): Observable<LoginUserResponse> {
                    return loginService.loginSocialNetworkUser(networkName, personId, rndKey, md5Key, langCode)
                }
            }
}
