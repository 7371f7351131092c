/*
 * Dagger module that provides a view-scoped PreferencesUserSource backed by PreferencesClient,
 * reading and writing user ids as Rx Observables under two separate preference keys.
 */
package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

@Module
class PreferencesUserSourceImpl {

    @Provides
    @ViewScope
    fun providePreferencesUserSource(preferencesClient: PreferencesClient): PreferencesUserSource {
        return object : PreferencesUserSource {
            /**
             * Passes -1 as the fallback for PREF_USER_ID; setDefaultUserId writes a different key,
             * so it never changes what this returns.
             */
            override fun getUserId(): Observable<Int> =
                preferencesClient.get("PREF_USER_ID", -1)

            override fun setUserId(value: Int): Observable<Unit> {
                return preferencesClient.put("PREF_USER_ID", value)
            }

            override fun setDefaultUserId(value: Int): Observable<Unit> {
                return preferencesClient.put("PREF_DEFAULT_USER_ID", value)
            }
        }
    }
}
