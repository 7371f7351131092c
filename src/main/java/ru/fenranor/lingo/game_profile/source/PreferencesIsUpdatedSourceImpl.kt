/*
 * Provides a read-only source for the IS_UPDATED preference through the injected
 * PreferencesClient.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

@Module
class PreferencesIsUpdatedSourceImpl {

    @Provides
    @ViewScope
    fun provide(preferencesClient: PreferencesClient): PreferencesIsUpdatedSource {
        return object : PreferencesIsUpdatedSource {
            override fun isUpdated(): Observable<Boolean> {
                // Passes false as the default value. The key is a string literal rather than a
                // companion constant.
                return preferencesClient.get("IS_UPDATED", false)
            }
        }
    }
}
