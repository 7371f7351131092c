/*
 * Stores a sync time for each user as a separate preferences integer, keyed by the user id,
 * through PreferencesClient.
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
class PreferencesSyncTimeSourceImpl {
    @Provides
    @ViewScope
    fun providePreferencesSyncTimeSource(preferencesClient: PreferencesClient) : PreferencesSyncTimeSource {
        return object : PreferencesSyncTimeSource {
            override fun getUserSyncTime(userId: Long): Observable<Int> {
                // The key is built by string concatenation, so user 42 reads "SYNC_TIME_42"; 0 is
                // passed as the default.
                return preferencesClient.get("SYNC_TIME_" + userId, 0)
            }

            override fun setUserSyncTime(userId: Long, time: Int): Observable<Unit> {
                return preferencesClient.put("SYNC_TIME_" + userId, time)
            }

        }
    }
}
