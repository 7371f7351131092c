/*
 * Provides, at view scope, a passed-flag source backed by PreferencesClient under
 * ONBOARDING_PASSED_KEY.
 */
package ru.fenranor.lingo.on_boarding_level.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable

@Module
class OnBoardingPassedSourceImpl {

    @Provides
    @ViewScope
    fun provide(
        preferencesClient: PreferencesClient
    ): OnBoardingPassedSource =
        object : OnBoardingPassedSource {
            // Reads false until updatePassed has stored true; nothing here sets it back to false.
            override fun getPassed(): Observable<Boolean> = preferencesClient.get(
                key = OnBoardingPassedSource.ONBOARDING_PASSED_KEY,
                defaultValue = false
            )

            // Always writes true, so repeated calls leave the same stored value.
            override fun updatePassed(): Observable<Unit> = preferencesClient.put(
                key = OnBoardingPassedSource.ONBOARDING_PASSED_KEY,
                value = true
            )
        }

}
