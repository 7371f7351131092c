/*
 * Dagger module that provides a view-scoped shown-time source, storing the time as a Long under
 * RATE_APP_POLL_TIME_KEY through PreferencesClient.
 */
package ru.fenranor.lingo.rate_app_dialog.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.injection.ViewScope
import rx.Observable
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollShownTimeSource.Companion.RATE_APP_POLL_TIME_KEY

@Module
class RateAppPollShownTimeSourceImpl {

    @Provides
    @ViewScope
    fun provide(preferencesClient: PreferencesClient): RateAppPollShownTimeSource {
        return object : RateAppPollShownTimeSource {
            override fun getShownTime(): Observable<Long> {
                // The default of 0L means a time that was never recorded reads back as zero.
                return preferencesClient[RATE_APP_POLL_TIME_KEY, 0L]
            }

            override fun setShownTime(time: Long): Observable<Unit> {
                return preferencesClient.put(RATE_APP_POLL_TIME_KEY, time)
            }
        }
    }
}
