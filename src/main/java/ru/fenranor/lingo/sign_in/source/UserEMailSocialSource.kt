/*
 * A contract for obtaining a user's email, as a string, from a social network person.
 */
package ru.fenranor.lingo.sign_in.source

import ru.fenranor.lingo.game_profile.model.SocialPerson

import rx.Observable

interface UserEMailSocialSource {
    fun getUserEmail(socialNetworkId: Int, socialPerson: SocialPerson): Observable<String>
}
