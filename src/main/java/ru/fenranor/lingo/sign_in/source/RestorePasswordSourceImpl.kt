/*
 * A Dagger module that binds RestorePasswordSource to a delegate of the injected LoginService.
 */
package ru.fenranor.lingo.sign_in.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.api.models.LoginUserResponse
import ru.fenranor.lingo.common.clients.REST.LoginService
import ru.fenranor.lingo.common.injection.ViewScope

import rx.Observable

@Module
class RestorePasswordSourceImpl {

    @Provides
    @ViewScope
    fun provideRestorePasswordSource(loginService: LoginService): RestorePasswordSource =
            object : RestorePasswordSource {
                // Returns the service Observable directly, so the caller sees the raw
                // LoginUserResponse.
                override fun restorePassword(email: String): Observable<LoginUserResponse> {
                    return loginService.restorePassword(email)
                }
            }
}
