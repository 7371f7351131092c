/*
 * A Dagger module that binds LoginEMailUserSource to an anonymous object delegating to the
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
class LoginEMailUserSourceImpl {

    @Provides
    @ViewScope
    fun provideLoginEMailUserSource(loginService: LoginService): LoginEMailUserSource =
            object : LoginEMailUserSource {
                // Passes every argument, including the plain password, unchanged to
                // LoginService.loginUser, and returns its Observable as is.
                override fun loginUser(email: String, password: String, rndKey: String, md5Key: String, langCode: String): Observable<LoginUserResponse> {
                    return loginService.loginUser(email, password, rndKey, md5Key, langCode)
                }
            }
}
