/*
 * Dagger module that supplies a view-scoped FirstRunSource, storing the flag in PreferencesClient
 * under one key.
 */
package ru.fenranor.lingo.splash.source

import dagger.Provides

import kotlin.Unit

import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.injection.ViewScope

import rx.Observable

/**
 * Both read and write use this key; changing it makes every install read as a first run again.
 */
private const val PREF_FIRST_RUN = "PREF_FIRST_TIME_7n16"

@dagger.Module
class FirstRunSourceImpl {

    @Provides
    @ViewScope
    fun provideFirstRunSource(preferencesClient: PreferencesClient) = object : FirstRunSource {

            // Defaults to true, so a missing key counts as a first run until setFirstRun(false) is
            // stored.
            override fun isFirstRun(): Observable<Boolean> =
                preferencesClient.get(PREF_FIRST_RUN, true)

            override fun setFirstRun(value: Boolean): Observable<Unit> =
                preferencesClient.put(PREF_FIRST_RUN, value)

        }
}
