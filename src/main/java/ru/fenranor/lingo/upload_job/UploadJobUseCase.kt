/*
 * Uploads an avatar for the stored user. The user from GetDBUserUseCase supplies its id as an Int,
 * and concatMap runs one upload per emitted user, in order. Each response becomes true only when
 * response.status equals 1.
 */
package ru.fenranor.lingo.upload_job

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase
import ru.fenranor.lingo.upload_avatar.source.UploadUserAvatarSource

import rx.Observable

@ViewScope
class UploadJobUseCase @Inject constructor (
        private val getDBUserUseCase: GetDBUserUseCase,
        private val uploadUserAvatarSource: UploadUserAvatarSource) {

    fun upload(path: String): Observable<Boolean> {
        return getDBUserUseCase.getUser()
                .map { it.id.toInt() }
                .concatMap { uploadUserAvatarSource.upload(it, path) }
                .map { it.response.status == 1 }
    }

}
