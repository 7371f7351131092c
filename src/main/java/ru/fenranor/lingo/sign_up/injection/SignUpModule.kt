/*
 * Supplies the two social sign-in behaviors for sign-up. Both are built over the activity and
 * listener passed to the constructor.
 */
package ru.fenranor.lingo.sign_up.injection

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
class SignUpModule(private val activity: FragmentActivity,
                   private val getSocialPersonListener: GetSocialPersonListener) {

    @Provides
    @ViewScope
    @Named("google_sign_up")
    fun provideGoogleSignInBehavior(): SignInBehavior = GoogleSignInBehavior(activity, getSocialPersonListener);


    @Provides
    @ViewScope
    @Named("facebook_sign_up")
    fun provideFacebookSignInBehavior(): SignInBehavior = FacebookSignInBehavior(activity, getSocialPersonListener);

}
