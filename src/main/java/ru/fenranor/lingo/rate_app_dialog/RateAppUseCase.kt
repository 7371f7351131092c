/*
 * Turns the rate-app poll off by calling setNeeded(false) on the source, returning the Observable
 * for the caller to schedule and subscribe.
 */
package ru.fenranor.lingo.rate_app_dialog

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSource
import rx.Observable

@ViewScope
class RateAppUseCase @Inject constructor(
        private val rateAppPollNeededSource: RateAppPollNeededSource
) {

    fun setNotNeeded(): Observable<Unit> = rateAppPollNeededSource.setNeeded(false)
}
