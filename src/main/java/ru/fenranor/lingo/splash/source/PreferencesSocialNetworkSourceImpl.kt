/*
 * Binds PreferencesSocialNetworkSource to a view-scoped object that keeps a single integer under
 * one preferences key, read and written through PreferencesClient.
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
class PreferencesSocialNetworkSourceImpl {

    @Provides
    @ViewScope
    fun providePreferencesSocialNetworkSource(preferencesClient: PreferencesClient) : PreferencesSocialNetworkSource {
        return object : PreferencesSocialNetworkSource {
            override fun getSocialNetworkId(): Observable<Int> {
                // -1 is passed as the default. The setter writes the same key literal, so both
                // methods must change together.
                return preferencesClient.get("PREF_SOCIAL_NETWORK_ID", -1)
            }

            override fun setSocialNetworkId(networkId: Int): Observable<Unit> {
                return preferencesClient.put("PREF_SOCIAL_NETWORK_ID", networkId)
            }
        }
    }
}
