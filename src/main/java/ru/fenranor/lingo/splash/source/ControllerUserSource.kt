/*
 * Reads and stores the current user, its ids and its dictionary, each as an Observable.
 */
package ru.fenranor.lingo.splash.source

import ru.fenranor.lingo.app.dao.Users
import rx.Observable

interface ControllerUserSource {
    fun getUser(): Observable<Users>
    fun getUserId(): Observable<Long>
    fun getAuthUserId(): Observable<Int>
    fun getDictionary(): Observable<Long>
    fun setUser(user: Users): Observable<Unit>
}
