/*
 * Links day titles to the stored day mask. It builds a DTO for each title holding the title, its
 * index and whether that day is set. Before adding or removing, it maps a day index to the stored
 * value through Utils.getDayOfWeek.
 */
package ru.fenranor.lingo.remind_day

import javax.inject.Inject
import ru.fenranor.lingo.Utils
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.remind.source.PreferencesRemindSource
import ru.fenranor.lingo.remind_day.model.RemindDaysDTO
import ru.fenranor.lingo.remind_day.source.RemindDayTitlesSource
import rx.Observable
import rx.functions.Func2

@ViewScope
class RemindDayUseCase @Inject constructor(private val preferencesRemindSource: PreferencesRemindSource, private val remindDayTitlesSource: RemindDayTitlesSource) {

    fun getRemindDays(): Observable<List<RemindDaysDTO>> {
        // Pair each day title with its index in the titles array
        return remindDayTitlesSource.getTitles()
                .concatMap { Observable.zip(Observable.from(it), Observable.range(0, it.size), Func2<String, Int, Pair<String, Int>> { t1, t2 -> return@Func2 Pair(t1, t2) }) }
                .concatMap {
                    preferencesRemindSource.isRemindDayAdded(Utils.getDayOfWeek(it.second))
                            .map { added -> return@map RemindDaysDTO(it.first, it.second, added) }
                }.toList()
    }

    fun addRemindDay(day: Int): Observable<Unit> {
        return preferencesRemindSource.addRemindDay(Utils.getDayOfWeek(day))
    }

    fun removeRemindDay(day: Int): Observable<Unit> {
        return preferencesRemindSource.removeRemindDay(Utils.getDayOfWeek(day))
    }
}
