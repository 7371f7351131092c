/*
 * A Dagger module that binds CreateSocialNetworkUserSource to an anonymous object backed by the
 * injected LoginService. Within one component, @ViewScope keeps a single instance.
 */
package ru.fenranor.lingo.sign_in.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.api.models.LoginUserResponse
import ru.fenranor.lingo.common.clients.REST.LoginService
import ru.fenranor.lingo.common.injection.ViewScope

import rx.Observable

@Module
class CreateSocialNetworkUserSourceImpl {

    @Provides
    @ViewScope
    fun provideCreateSocialNetworkUserSource(loginService: LoginService): CreateSocialNetworkUserSource =
            object : CreateSocialNetworkUserSource {
                override fun createUser(networkName: String, personId: String, rndKey: String, md5Key: String, langCode: String): Observable<LoginUserResponse> {
                    // Forwards all five arguments unchanged and in the same order. The service
                    // Observable, including its errors, reaches the caller without any mapping.
                    return loginService.createSocialNetworkUser(networkName, personId, rndKey, md5Key, langCode)
                }
            }
}
