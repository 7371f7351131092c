/*
 * Contract for reading and changing the stored reminder schedule, which is a set of days plus one
 * hour and minute, with every call returning an Observable.
 */
package ru.fenranor.lingo.remind.source

import rx.Observable

interface PreferencesRemindSource {

    fun getRemindDays(): Observable<Int>

    fun getRemindHours(): Observable<Int>

    fun getRemindMinutes(): Observable<Int>

    fun addRemindDay(day: Int): Observable<Unit>

    fun removeRemindDay(day: Int): Observable<Unit>

    fun setRemindTime(hours: Int, minutes: Int): Observable<Unit>

    fun isRemindDayAdded(day: Int): Observable<Boolean>
}
