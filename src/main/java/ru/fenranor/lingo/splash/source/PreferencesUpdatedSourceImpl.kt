/*
 * Keeps one boolean flag in preferences under "IS_UPDATED", exposed through a view-scoped
 * PreferencesUpdatedSource whose reads and writes go through PreferencesClient.
 */
package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

/**
 * Preferences source implementation
 *
 */
@Module
class PreferencesUpdatedSourceImpl {

    @Provides
    @ViewScope
    fun provideUpdatedSource(preferencesClient: PreferencesClient) : PreferencesUpdatedSource {
        return object : PreferencesUpdatedSource {

            override fun isUpdated(): Observable<Boolean> {
                // false is passed as the default. The key literal appears again in setUpdated, and
                // both copies must stay equal.
                return preferencesClient.get("IS_UPDATED", false)

            }

            override fun setUpdated(value: Boolean): Observable<Unit> {
                return preferencesClient.put("IS_UPDATED", value)
            }

        }
    }
}
