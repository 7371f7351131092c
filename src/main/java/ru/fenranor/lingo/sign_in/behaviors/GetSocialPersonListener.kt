/*
 * Receives the outcome of a social sign-in: a profile with network id and name, or an error text.
 */
package ru.fenranor.lingo.sign_in.behaviors

import ru.fenranor.lingo.game_profile.model.SocialPerson

interface GetSocialPersonListener {
    fun onSuccess(socialPerson: SocialPerson, socialNetworkId: Int, socialNetworkName: String)
    fun onError(message: String)
}
