/*
 * Counts weighted lesson types and graded types for a dictionary.
 */
package ru.fenranor.lingo.lesson_main.source

import rx.Observable

interface LessonTypesCountSource {
    fun getTypesCount(dictId: Long): Observable<Int>
    fun getGradedTypesCount(userId: Long, dictId: Long): Observable<Int>
}
