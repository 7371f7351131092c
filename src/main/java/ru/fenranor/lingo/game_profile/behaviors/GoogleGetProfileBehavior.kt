/*
 * Reports the last signed-in Google account to the listener as a SocialPerson, synchronously on
 * the calling thread; with no account it reports an empty error instead.
 */
package ru.fenranor.lingo.game_profile.behaviors

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import ru.fenranor.lingo.game_profile.model.SocialPerson
import ru.fenranor.lingo.sign_in.behaviors.GetSocialPersonListener

class GoogleGetProfileBehavior(val context: Context,
                               val getSocialPersonListener: GetSocialPersonListener)
    : GetProfileBehavior {

    override fun getProfile() {
        val account = GoogleSignIn.getLastSignedInAccount(context)
        if (account == null) {
            getSocialPersonListener.onError("")
        } else {
            val socialPerson = SocialPerson()
            socialPerson.id = account.id
            socialPerson.name = account.displayName
            // With no photo, avatarURL is set to null rather than to the text of a null URI.
            if (account.photoUrl != null) {
                socialPerson.avatarURL = account.photoUrl.toString()
            } else {
                socialPerson.avatarURL = null
            }
            socialPerson.email = account.email
            // Passes the same extra arguments, 3 and "gp", as the Facebook behavior.
            getSocialPersonListener.onSuccess(socialPerson, 3, "gp")
        }
    }
}
