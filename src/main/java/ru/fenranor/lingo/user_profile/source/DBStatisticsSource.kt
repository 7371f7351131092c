/*
 * Contract for counting a user's lessons and tests and averaging grades in one dictionary from a
 * timestamp onward.
 */
package ru.fenranor.lingo.user_profile.source

import rx.Observable

interface DBStatisticsSource {
    fun getLessons(userId: Long, dictId: Long, timestamp: Int): Observable<Long>

    fun getTests(userId: Long, dictId: Long, timestamp: Int): Observable<Long>

    fun getAverageGrade(userId: Long, dictId: Long, timestamp: Int): Observable<Int>
}
