/*
 * Dagger module that gives an UploadUserAvatarSource by forwarding userId and path to the
 * login.setUser call on REST's shared instance.
 */
package ru.fenranor.lingo.upload_avatar.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.api.REST
import ru.fenranor.lingo.app.api.models.LoginUserResponse
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

@Module
class UploadUserAvatarSourceImpl {
    @Provides
    @ViewScope
    fun provide(): UploadUserAvatarSource = object : UploadUserAvatarSource {
        override fun upload(userId: Int, path: String): Observable<LoginUserResponse> {
            // The two middle arguments are passed as null; only userId and path are supplied.
            return REST.getInstance().login.setUser(userId,
                    null,
                    null, path)
        }
    }
}
