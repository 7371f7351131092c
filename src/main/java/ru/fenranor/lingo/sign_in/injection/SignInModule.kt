/*
 * Provides the Google and Facebook sign-in behaviors, both built over the activity and listener
 * given to this module's constructor. Both are bound to the same SignInBehavior type, so the
 * @Named qualifier is what callers use to tell them apart.
 */
package ru.fenranor.lingo.sign_in.injection

import android.support.v4.app.FragmentActivity

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.sign_in.behaviors.FacebookSignInBehavior
import ru.fenranor.lingo.sign_in.behaviors.GetSocialPersonListener
import ru.fenranor.lingo.sign_in.behaviors.GoogleSignInBehavior
import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior

@Module
class SignInModule(private val activity: FragmentActivity, private val getSocialPersonListener: GetSocialPersonListener) {

    @Provides
    @Named("google_sign_in")
    @ViewScope
    fun provideGoogleSignInBehavior(): SignInBehavior = GoogleSignInBehavior(activity, getSocialPersonListener)

    @Provides
    @Named("facebook_sign_in")
    @ViewScope
    fun provideFacebookSignInBehavior(): SignInBehavior = FacebookSignInBehavior(activity, getSocialPersonListener)
}
