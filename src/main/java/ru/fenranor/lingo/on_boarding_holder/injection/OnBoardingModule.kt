/*
 * Supplies the two SignInBehavior bindings, told apart by @Named, and builds both from the
 * activity and listener given to the constructor. @ViewScope keeps one instance of each per
 * component. Every new component built in OnBoardingActivity.inject therefore creates fresh
 * behaviors.
 */
package ru.fenranor.lingo.on_boarding_holder.injection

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
class OnBoardingModule(private val activity: FragmentActivity,
                       private val getSocialPersonListener: GetSocialPersonListener) {
    @Provides
    @ViewScope
    @Named("google_sign_in")
    fun provideGoogleSignInBehavior(): SignInBehavior = GoogleSignInBehavior(activity, getSocialPersonListener)

    @Provides
    @ViewScope
    @Named("facebook_sign_in")
    fun provideFacebookSignInBehavior(): SignInBehavior = FacebookSignInBehavior(activity, getSocialPersonListener)
}
