/*
 * Fetches the signed-in Facebook user and reports them to the listener as a SocialPerson.
 * getProfile checks the current access token, then sends an asynchronous Graph "me" request. Id,
 * name, picture and profile link come from the SDK's current Profile, and only the email comes
 * from the request's JSON. When no Profile is loaded yet, a ProfileTracker waits for one before
 * reporting.
 */
package ru.fenranor.lingo.game_profile.behaviors

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.Profile
import com.facebook.ProfileTracker
import org.json.JSONException
import org.json.JSONObject
import ru.fenranor.lingo.game_profile.model.SocialPerson
import ru.fenranor.lingo.sign_in.behaviors.GetSocialPersonListener

class FacebookGetProfileBehavior(val getSocialPersonListener: GetSocialPersonListener)
    : GetProfileBehavior {

    override fun getProfile() {
        val accessToken = AccessToken.getCurrentAccessToken()

        // A missing or expired token ends the call at once with an empty error message, and no
        // request is sent.
        if (accessToken == null || accessToken.isExpired) {
            getSocialPersonListener.onError("")
            return
        }
        val request = GraphRequest.newMeRequest(
                accessToken,
                object : GraphRequest.GraphJSONObjectCallback {
                    override fun onCompleted(obj: JSONObject?,
                                             response: GraphResponse) {

                        val error = response.error
                        // A Graph error is passed on with its message, and no person is built.
                        if (error != null) {
                            getSocialPersonListener.onError(error.errorMessage)
                        } else {
                            // getSocialPerson reads the current Profile without a null check, so
                            // it is only called once a Profile is present.
                            if (Profile.getCurrentProfile() == null) {
                                val profileTracker = object : ProfileTracker() {
                                    override fun onCurrentProfileChanged(oldProfile: Profile?,
                                                                         currentProfile: Profile?) {
                                        // One answer is enough; a profile gone (logout) is an error.
                                        stopTracking()
                                        if (currentProfile == null)
                                            getSocialPersonListener.onError("")
                                        else
                                            getSocialPersonListener.onSuccess(getSocialPerson(obj), 3, "gp")
                                    }
                                }
                                profileTracker.startTracking()
                            } else {
                                getSocialPersonListener.onSuccess(getSocialPerson(obj), 3, "gp")
                            }
                        }
                    }
                })
        // The fields must be set before executeAsync; the callback runs only after the request
        // finishes.
        val parameters = Bundle()
        parameters.putString("fields", "id,name,link,email")
        request.parameters = parameters
        request.executeAsync()
    }

    internal fun getSocialPerson(obj: JSONObject?): SocialPerson {
        val socialPerson = SocialPerson()
        val profile = Profile.getCurrentProfile()
        socialPerson.id = profile.id
        socialPerson.name = profile.name
        socialPerson.avatarURL = profile.getProfilePictureUri(300, 300).toString()

        // Without a link from the SDK, the profile URL is built from the profile id.
        if (profile.linkUri != null) {
            socialPerson.profileURL = profile.linkUri.toString()
        } else {
            socialPerson.profileURL = String.format("https://www.facebook.com/%s", profile.id)
        }

        // A null JSON object leaves email null. JSON without an email key throws; the exception is
        // printed, email stays unset, and the person is still returned.
        try {
            socialPerson.email = obj?.getString("email")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return socialPerson
    }
}
