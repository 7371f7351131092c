/*
 * A contract for requesting a password restore for an email address.
 */
package ru.fenranor.lingo.sign_in.source

import ru.fenranor.lingo.app.api.models.LoginUserResponse

import rx.Observable

interface RestorePasswordSource {
    fun restorePassword(email: String): Observable<LoginUserResponse>
}
