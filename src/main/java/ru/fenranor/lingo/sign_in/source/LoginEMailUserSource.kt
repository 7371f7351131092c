/*
 * A contract for logging in by email and password with a key pair and language code.
 */
package ru.fenranor.lingo.sign_in.source

import ru.fenranor.lingo.app.api.models.LoginUserResponse

import rx.Observable

interface LoginEMailUserSource {
    fun loginUser(email: String, password: String, rndKey: String, md5Key: String, langCode: String): Observable<LoginUserResponse>
}
