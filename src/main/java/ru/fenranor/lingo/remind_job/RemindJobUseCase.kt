/*
 * Answers whether a weekday is a reminder day. It maps the job's index through Utils.getDayOfWeek
 * and returns the Observable from PreferencesRemindSource unchanged.
 */
package ru.fenranor.lingo.remind_job

import javax.inject.Inject

import ru.fenranor.lingo.Utils
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.remind.source.PreferencesRemindSource

import rx.Observable

@ViewScope
class RemindJobUseCase @Inject constructor(private val preferencesRemindSource: PreferencesRemindSource) {

    fun isDayAdded(day: Int): Observable<Boolean> {
        return preferencesRemindSource.isRemindDayAdded(Utils.getDayOfWeek(day))
    }
}
