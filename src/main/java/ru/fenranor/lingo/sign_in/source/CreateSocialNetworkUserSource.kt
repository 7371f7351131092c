/*
 * A contract for creating a user from a social network identity and a key pair, returning the
 * login response.
 */
package ru.fenranor.lingo.sign_in.source

import ru.fenranor.lingo.app.api.models.LoginUserResponse

import rx.Observable

interface CreateSocialNetworkUserSource {
    fun createUser(networkName: String, personId: String, rndKey: String, md5Key: String, langCode: String): Observable<LoginUserResponse>
}
