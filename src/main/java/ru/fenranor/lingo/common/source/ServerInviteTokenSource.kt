/*
 * Reactive store for an invite token, set and read as Observables.
 */
package ru.fenranor.lingo.common.source

import rx.Observable

interface ServerInviteTokenSource {
    fun setInviteToken(token: String): Observable<Unit>

    fun getInviteToken(): Observable<String>
}
