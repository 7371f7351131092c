/*
 * Key–value settings access with put and get overloads for String, Int, Boolean and Long, each
 * returning an Observable. get takes a default for a missing key and, as an operator, allows
 * bracket syntax.
 */
package ru.fenranor.lingo.common.clients

import rx.Observable

interface PreferencesClient {
    fun put(key: String, value:String): Observable<Unit>
    fun put(key: String, value:Int): Observable<Unit>
    fun put(key: String, value:Boolean): Observable<Unit>
    fun put(key: String, value:Long): Observable<Unit>
    operator fun get(key: String, defaultValue: String): Observable<String>
    operator fun get(key: String, defaultValue: Int): Observable<Int>
    operator fun get(key: String, defaultValue: Boolean): Observable<Boolean>
    operator fun get(key: String, defaultValue: Long): Observable<Long>
    fun execute(executable: PreferencesExecutable): Observable<Unit>
}
