/*
 * Use case for reminder settings that forwards a new time to PreferencesRemindSource and combines
 * the stored days, hours and minutes into one RemindDTO.
 */
package ru.fenranor.lingo.remind

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.remind.model.RemindDTO
import ru.fenranor.lingo.remind.source.PreferencesRemindSource
import rx.Observable

@ViewScope
class RemindUseCase @Inject constructor(private val preferencesRemindSource: PreferencesRemindSource) {
    fun setRemindTime(hours: Int, minutes: Int): Observable<Unit> = preferencesRemindSource.setRemindTime(hours, minutes)

    fun getRemindInfo(): Observable<RemindDTO> {
        // Zip emits once for each set of values from the three reads, so if any read emits
        // nothing, no RemindDTO is produced.
        return Observable.zip(
            preferencesRemindSource.getRemindDays(),
            preferencesRemindSource.getRemindHours(),
            preferencesRemindSource.getRemindMinutes()
        ) { remindDays, remindHours, remindMinutes ->
            RemindDTO(
                remindDays,
                remindHours,
                remindMinutes
            )
        }
    }
}
