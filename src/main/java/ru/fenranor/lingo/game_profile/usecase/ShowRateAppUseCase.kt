/*
 * Decides whether to show the rate-app dialog by chaining three sources: the poll-needed flag, the
 * user's played-game count and the stored shown time. It emits false unless the poll is still
 * needed and at least 15 games are played. The first qualifying call stores the current time and
 * emits true. Once five days pass after that time, it emits true once more and clears the needed
 * flag.
 */
package ru.fenranor.lingo.game_profile.usecase

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSource
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollShownTimeSource
import ru.fenranor.lingo.select_language.source.GameUserSource
import rx.Observable

@ViewScope
class ShowRateAppUseCase @Inject constructor(
    private val rateAppPollShownTimeSource: RateAppPollShownTimeSource,
    private val rateAppPollNeededSource: RateAppPollNeededSource,
    private val gameUserSource: GameUserSource
){

    fun showRateAppDialog(): Observable<Boolean> {
        // concatMap keeps the inner results in the order of the upstream emissions.
        return rateAppPollNeededSource.isNeeded().concatMap { isNeeded ->
            if (!isNeeded) {
                Observable.just(false)
            } else {
                // Total number of played games (wins plus losses)
                gameUserSource.getUser().map { usr ->
                    (usr?.wins ?: 0) + (usr?.loose ?: 0)
                }.concatMap { winsAndLoses ->
                    if (winsAndLoses < 15) {
                        Observable.just(false)
                    } else {
                        // First time: remember when the dialog was shown; after the delay: show again and stop asking
                        rateAppPollShownTimeSource.getShownTime().concatMap { shownTime ->
                            if (shownTime != 0L && shownTime + RATE_APP_DIALOG_DELAY < System.currentTimeMillis()) {
                                // Example: shown at time t, now t plus five days plus 1 ms, so the
                                // flag turns false and later calls end at the early false.
                                rateAppPollNeededSource.setNeeded(false).map { true }
                            } else if (shownTime != 0L) {
                                // Already shown once and still inside the five-day window.
                                Observable.just(false)
                            } else {
                                // A zero shown time means never shown, so the current time is
                                // stored and the dialog is shown.
                                rateAppPollShownTimeSource.setShownTime(System.currentTimeMillis()).map { true }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        // Five days in milliseconds
        const val RATE_APP_DIALOG_DELAY = (1000 * 60 * 60 * 24 * 5).toLong()
    }

}
