/*
 * Dagger module that gives a PreferencesAvatarLocalNameSource by delegating both calls to
 * PreferencesClient. setName and getName share the single AVATAR_NAME_KEY, so a later setName
 * replaces the earlier value. getName passes DEFAULT_AVATAR_NAME to PreferencesClient.get as the
 * fallback value.
 */
package ru.fenranor.lingo.upload_avatar.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

@Module
class PreferencesAvatarLocalNameSourceImpl {
    @Provides
    @ViewScope
    fun provide(preferencesClient: PreferencesClient): PreferencesAvatarLocalNameSource =
            object : PreferencesAvatarLocalNameSource {
                override fun setName(name: String): Observable<Unit> =
                        preferencesClient.put(PreferencesAvatarLocalNameSource.Companion.AVATAR_NAME_KEY, name)
                override fun getName(): Observable<String> =
                        preferencesClient.get(PreferencesAvatarLocalNameSource.Companion.AVATAR_NAME_KEY,
                                PreferencesAvatarLocalNameSource.Companion.DEFAULT_AVATAR_NAME)
            }
}
