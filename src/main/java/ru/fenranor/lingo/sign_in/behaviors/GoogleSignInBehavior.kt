/*
 * Signs a user in with Google Sign-In and reports the account as a SocialPerson. onCreate builds a
 * client that also requests the email, and it must run before onClick. onClick signs out, then
 * launches the sign-in intent with REQUEST_CODE. The host activity passes the result to
 * onActivityResult, which reads the account and reports it to the listener with ID and NAME, or
 * reports an error text.
 */
package ru.fenranor.lingo.sign_in.behaviors

import android.content.Intent
import android.support.v4.app.FragmentActivity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import ru.fenranor.lingo.game_profile.model.SocialPerson

class GoogleSignInBehavior(val activity: FragmentActivity,
                           val getSocialPersonListener: GetSocialPersonListener)
    : SignInBehavior {

    companion object {
        const val TAG = "GoogleSignInBehavior"
        const val REQUEST_CODE = 1
        const val ID = 3
        const val NAME = "gp"
    }

    /**
     * Assigned in onCreate. Using it in onClick before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var client: GoogleSignInClient

    override fun onCreate() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()
        client = GoogleSignIn.getClient(activity, gso)
    }

    override fun onClick() {
        // Sign out first so the account chooser is shown every time
        client.signOut().addOnCompleteListener(object: OnCompleteListener<Void> {
            // Runs whether the sign-out succeeded or failed, so sign-in always proceeds.
            override fun onComplete(task: Task<Void>) {
                val signInIntent = client.signInIntent
                // The result returns through the host activity's onActivityResult, which must
                // forward it here.
                activity.startActivityForResult(signInIntent, REQUEST_CODE)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code, such as Facebook's 2, are ignored.
        when (requestCode) {
            REQUEST_CODE -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // getResult throws ApiException when sign-in failed or was cancelled, and that
                    // is handled by the catch below.
                    val account = task.getResult(ApiException::class.java)
                    if (account != null) {
                        val socialPerson = SocialPerson()
                        socialPerson.id = account.id
                        socialPerson.name = account.displayName
                        socialPerson.avatarURL = account.photoUrl.toString()
                        socialPerson.email = account.email
                        getSocialPersonListener.onSuccess(socialPerson, ID, NAME)
                    } else {
                        getSocialPersonListener.onError("Account not received")
                    }
                } catch (e: ApiException) {
                    // The error text joins the status code and message, for example "12501, ...".
                    getSocialPersonListener.onError("${e.statusCode}, ${e.message}")
                }
            }
        }
    }
}
