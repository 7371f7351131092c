/*
 * Signs a user in through the Facebook SDK and turns their Graph profile into a SocialPerson.
 * onCreate must run first: it creates the CallbackManager and registers the login callback.
 * onClick clears the current session and starts a read-permission login. The host activity
 * forwards its results to onActivityResult, which passes them to the callback manager. After a
 * successful login, an asynchronous Graph "me" request fetches id, name, link and email, and the
 * listener receives either the built person with ID and NAME or an error text.
 */
package ru.fenranor.lingo.sign_in.behaviors

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import org.json.JSONException

import ru.fenranor.lingo.game_profile.model.SocialPerson
import ru.fenranor.lingo.model.Consts

class FacebookSignInBehavior(val activity: FragmentActivity,
                             val getSocialPersonListener: GetSocialPersonListener) : SignInBehavior {

    companion object {
        const val TAG = "FacebookSignInBehavior"
        const val REQUEST_CODE = 2
        const val ID = 4
        const val NAME = "fb"
    }

    /**
     * Set in onCreate. Calling onActivityResult before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callbackManager: CallbackManager


    override fun onCreate() {
        callbackManager = CallbackManager.Factory.create()

        LoginManager.getInstance().registerCallback(callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {
                        // The lambda runs later, when the Graph response arrives, not during
                        // onSuccess.
                        val request = GraphRequest.newMeRequest(loginResult.accessToken) { jsonObject, response ->
                            if (response.error != null) {
                                getSocialPersonListener.onError(response.error.errorMessage)
                            } else {
                                val socialPerson = SocialPerson()
                                // Each field is read separately. A missing key makes getString
                                // throw JSONException, so only that field becomes null and the
                                // profile is still reported.
                                socialPerson.id = try {
                                    jsonObject.getString("id")
                                } catch (e: JSONException) {
                                    null
                                }

                                socialPerson.email = try {
                                    jsonObject.getString("email")
                                } catch (e: JSONException) {
                                    null
                                }

                                socialPerson.name = try {
                                    jsonObject.getString("name")
                                } catch (e: JSONException) {
                                    null
                                }
                                // The avatar URL is derived from the id, so id "123" gives
                                // graph.facebook.com/123/picture?type=large. Without an id,
                                // avatarURL is left unset.
                                if (socialPerson.id != null) {
                                    socialPerson.avatarURL = "https://graph.facebook.com/${socialPerson.id}/picture?type=large"
                                }

                                // The "link" field is preferred. If it is missing, a URL is built
                                // from the id, such as facebook.com/123 for id "123". If both are
                                // missing, profileURL stays null.
                                socialPerson.profileURL = try {
                                    jsonObject.getString("link")
                                } catch (e: JSONException) {
                                    null
                                } ?: socialPerson.id?.let { "https://www.facebook.com/$it" }
                                getSocialPersonListener.onSuccess(socialPerson, ID, NAME)
                            }
                        }
                        // Asks the Graph request for exactly the four fields read above.
                        val parameters = Bundle()
                        parameters.putString("fields", "id,name,link,email")
                        request.setParameters(parameters)
                        request.executeAsync()
                    }

                    override fun onCancel() {
                        // A cancelled login is reported through the same error path, with a fixed
                        // text.
                        getSocialPersonListener.onError("cancelled")
                    }

                    override fun onError(exception: FacebookException) {
                        // A null exception message becomes an empty string, because the listener
                        // takes a non-null message.
                        getSocialPersonListener.onError(exception.message ?: "")
                    }
                })
    }

    override fun onClick() {
        // The existing Facebook session is cleared before each login request.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().logInWithReadPermissions(
                activity, Consts.FACEBOOK_PERMISIONS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is passed on without checking requestCode.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
