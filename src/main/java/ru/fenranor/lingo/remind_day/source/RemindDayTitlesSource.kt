/*
 * Abstracts where the day titles come from, delivering the whole string array as an Observable.
 */
package ru.fenranor.lingo.remind_day.source

import rx.Observable

interface RemindDayTitlesSource {
    fun getTitles(): Observable<Array<String>>
}
