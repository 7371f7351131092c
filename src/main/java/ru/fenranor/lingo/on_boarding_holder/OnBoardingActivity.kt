/*
 * Runs the whole onboarding flow inside one container view, R.id.on_boarding_content, starting
 * with the pager fragment. Each child fragment reports back through its Listener interface, and
 * the activity responds by stacking the next fragment on top with addFragment. The Google and
 * Facebook sign-in behaviors are injected from OnBoardingModule with this activity as their
 * GetSocialPersonListener. The activity forwards lifecycle and activity results to both behaviors,
 * and a social profile they produce returns through onSuccess to the auth fragment currently
 * shown.
 */
package ru.fenranor.lingo.on_boarding_holder

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.widget.Toast

import javax.inject.Inject
import javax.inject.Named

import ru.fenranor.lingo.R
import ru.fenranor.lingo.app.activity.BaseActivity
import ru.fenranor.lingo.app.helpers.UIHelper
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.game_profile.model.SocialPerson
import ru.fenranor.lingo.on_boarding_dictionary.OnBoardingDictionaryFragment
import ru.fenranor.lingo.on_boarding_holder.injection.DaggerOnBoardingComponent
import ru.fenranor.lingo.on_boarding_holder.injection.OnBoardingModule
import ru.fenranor.lingo.on_boarding_level.OnBoardingLevelFragment
import ru.fenranor.lingo.on_boarding_pager.OnBoardingPagerFragment
import ru.fenranor.lingo.on_boarding_social_auth.OnBoardingSocialAuthFragment
import ru.fenranor.lingo.onboarding_email_sign_in.OnBoardingEmailSignInFragment
import ru.fenranor.lingo.onboarding_email_sign_up.OnBoardingEmailSignUpFragment
import ru.fenranor.lingo.sign_in.behaviors.GetSocialPersonListener
import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior

class OnBoardingActivity : BaseActivity(), OnBoardingPagerFragment.Listener,
        OnBoardingEmailSignUpFragment.Listener, OnBoardingEmailSignInFragment.Listener,
        OnBoardingSocialAuthFragment.Listener, OnBoardingDictionaryFragment.Listener,
        OnBoardingLevelFragment.Listener, GetSocialPersonListener {

    override fun eventBusNeeded(): Boolean {
        return false
    }

    @field:Named("facebook_sign_in")
    @Inject
    lateinit var facebookBehavior: SignInBehavior

    @field:Named("google_sign_in")
    @Inject
    lateinit var googleBehavior: SignInBehavior

    /**
     * This activity is passed twice, as the host FragmentActivity and as the
     * GetSocialPersonListener, so both behaviors report to onSuccess and onError here. The
     * lateinit behavior fields are dereferenced in onCreate, so this must have run before then.
     */
    override fun inject(component: AppComponent?) {
        DaggerOnBoardingComponent.builder().appComponent(component).
                onBoardingModule(OnBoardingModule(this, this)).build().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)
        UIHelper.setToolBarColor(this, R.color.app_blue)
        // The pager is added only on first creation, because after recreation the fragment manager
        // restores the existing fragments. Adding it again would stack a duplicate pager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.on_boarding_content,
                    OnBoardingPagerFragment.newInstance()).commit()
        }
        // These calls run on every creation, including recreation, after the content view is set.
        facebookBehavior.onCreate()
        googleBehavior.onCreate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both behaviors receive every result; nothing here filters on requestCode.
        facebookBehavior.onActivityResult(requestCode, resultCode, data)
        googleBehavior.onActivityResult(requestCode, resultCode, data)
    }

    override fun showSignIn() {
        addFragment(OnBoardingSocialAuthFragment.newInstance(1))
    }

    override fun showSignUp() {
        addFragment(OnBoardingSocialAuthFragment.newInstance(2))
    }

    override fun popBackStack() {
        supportFragmentManager.popBackStack()
    }

    override fun showEmailSignUp() {
        addFragment(OnBoardingEmailSignUpFragment.newInstance())
    }

    override fun showEmailSignIn() {
        addFragment(OnBoardingEmailSignInFragment.newInstance())
    }

    /**
     * The level screen is added on top of the auth screens rather than replacing them, so popping
     * the back stack returns to them.
     */
    override fun onAuthDone() {
        hideKeyboard()
        addFragment(OnBoardingLevelFragment.newInstance())
    }

    override fun onGoogleAuth() {
        googleBehavior.onClick()
    }

    override fun onFacebookAuth() {
        facebookBehavior.onClick()
    }

    override fun showLevel() {
        addFragment(OnBoardingLevelFragment.newInstance())
    }

    /**
     * findFragmentById returns the fragment most recently added to the container. If that fragment
     * is not an OnBoardingSocialAuthFragment, the safe cast yields null and the profile is dropped
     * silently.
     */
    override fun onSuccess(socialPerson: SocialPerson, socialNetworkId: Int, socialNetworkName: String) {
        val fragment = supportFragmentManager.findFragmentById(R.id.on_boarding_content) as? OnBoardingSocialAuthFragment
        fragment?.auth(socialPerson, socialNetworkId, socialNetworkName)
    }

    override fun onError(message: String) {
        Toast.makeText(this, "error - $message", Toast.LENGTH_SHORT).show()
    }

    /**
     * The fragment is added rather than replaced, so earlier screens stay underneath.
     * addToBackStack lets popBackStack remove it again. commitAllowingStateLoss lets the
     * transaction run even after state has been saved, for example from a sign-in callback, but
     * the change can then be lost on recreation. Every caller here uses the default backStack =
     * true.
     */
    private fun addFragment(fragment: Fragment, backStack: Boolean = true) {
        var transaction = supportFragmentManager.beginTransaction().add(R.id.on_boarding_content, fragment)
        if (backStack) transaction = transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }
}
