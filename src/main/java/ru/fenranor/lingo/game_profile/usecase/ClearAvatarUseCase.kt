/*
 * Resets the locally stored avatar. It sets the saved upload time to zero, reads the stored local
 * file name, deletes that file and then blanks the stored name. Each step runs through concatMap
 * for each emission of the step before it.
 */
package ru.fenranor.lingo.game_profile.usecase

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.upload_avatar.source.FileSource
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSource
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSource
import rx.Observable
import javax.inject.Inject

@ViewScope
class ClearAvatarUseCase @Inject constructor(
    private val preferencesAvatarUploadTimeSource: PreferencesAvatarUploadTimeSource,
    private val preferencesAvatarLocalNameSource: PreferencesAvatarLocalNameSource,
    private val fileSource: FileSource
) {
    fun clearAvatar(): Observable<Unit> = preferencesAvatarUploadTimeSource
        .setTime(0L)
        .concatMap {
            preferencesAvatarLocalNameSource
                .getName()
                .concatMap { name -> fileSource.getFile(name) }
        }
        .concatMap { fileSource.deleteFile(it) }
        .concatMap { preferencesAvatarLocalNameSource.setName("") }
}
