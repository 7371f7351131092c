/*
 * Dagger module that gives a PreferencesAvatarUploadTimeSource by delegating both calls to
 * PreferencesClient. setTime and getTime share the single UPLOAD_TIME_KEY, so each setTime
 * replaces the earlier value. getTime passes DEFAULT_UPLOAD_TIME, which is 0L, to
 * PreferencesClient.get as the fallback.
 */
package ru.fenranor.lingo.upload_avatar.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

@Module
class PreferencesAvatarUploadTimeSourceImpl {
    @Provides
    @ViewScope
    fun provide(preferencesClient: PreferencesClient): PreferencesAvatarUploadTimeSource =
            object : PreferencesAvatarUploadTimeSource {
                override fun setTime(time: Long): Observable<Unit> =
                        preferencesClient.put(PreferencesAvatarUploadTimeSource.Companion.UPLOAD_TIME_KEY, time)
                override fun getTime(): Observable<Long> =
                        preferencesClient.get(PreferencesAvatarUploadTimeSource.Companion.UPLOAD_TIME_KEY,
                                PreferencesAvatarUploadTimeSource.Companion.DEFAULT_UPLOAD_TIME)
            }
}
