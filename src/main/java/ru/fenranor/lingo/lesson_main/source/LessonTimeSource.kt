/*
 * Reads and stores a lesson start time as an Int through Observables.
 */
package ru.fenranor.lingo.lesson_main.source

import rx.Observable

interface LessonTimeSource {
    fun getStartTime(): Observable<Int>
    fun setStartTime(time: Int): Observable<Unit>
}
