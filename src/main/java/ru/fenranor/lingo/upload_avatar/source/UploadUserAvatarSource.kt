/*
 * Contract for uploading a user's avatar from a file path, yielding a LoginUserResponse.
 */
package ru.fenranor.lingo.upload_avatar.source

import ru.fenranor.lingo.app.api.models.LoginUserResponse
import rx.Observable

interface UploadUserAvatarSource {
    fun upload(userId: Int, path: String): Observable<LoginUserResponse>
}
