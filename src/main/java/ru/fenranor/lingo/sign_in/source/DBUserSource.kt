/*
 * A contract for reading a stored user by id, and for getting or creating one, with an overload
 * that takes a recalc flag.
 */
package ru.fenranor.lingo.sign_in.source

import ru.fenranor.lingo.app.dao.Users

import rx.Observable

interface DBUserSource {
    fun getUser(remoteUserId: Long): Observable<Users>
    fun getOrAddUser(serverUserId: Long, email: String, dictionaryId: Int, recalc: Boolean): Observable<Users>
    fun getOrAddUser(serverUserId: Long, email: String, dictionaryId: Int): Observable<Users>
}
