/*
 * Dagger module that provides a view-scoped poll-needed source backed by PreferencesClient. Reads
 * combine two stored flags, while writes change only the needed flag.
 */
package ru.fenranor.lingo.rate_app_dialog.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSource.Companion.RATE_APP_POLL_NEEDED_KEY

@Module
class RateAppPollNeededSourceImpl {

    @Provides
    @ViewScope
    fun provide(preferencesClient: PreferencesClient): RateAppPollNeededSource {
        return object : RateAppPollNeededSource {
            override fun isNeeded(): Observable<Boolean> {
                // Zip pairs the first value from each read. With the defaults of true for the
                // needed flag and false for POLL_STATUS, the result is true, while a stored true
                // POLL_STATUS makes it false whatever the needed flag holds.
                return Observable.zip(
                    preferencesClient[RATE_APP_POLL_NEEDED_KEY, true],
                    preferencesClient["POLL_STATUS", false]
                ) { isNeeded: Boolean, isPollComplete: Boolean ->
                    !isPollComplete && isNeeded
                }
            }

            override fun setNeeded(needed: Boolean): Observable<Unit> {
                return preferencesClient.put(RATE_APP_POLL_NEEDED_KEY, needed)
            }
        }
    }
}
