/*
 * Shows a sign-in or sign-up screen, picked by a bundle argument, with Facebook, Google, email and
 * skip buttons whose clicks go straight to the host Listener. The social sign-in itself runs
 * through the injected presenter: the host calls auth once it has a SocialPerson, and the
 * presenter answers through the View callbacks below. Those callbacks show the touch-blocking bar
 * while a request runs and hide it on success, on failure or on any network error. The presenter
 * is attached in onViewCreated and detached in onDestroyView, so its callbacks reach this fragment
 * only while the view exists.
 */
package ru.fenranor.lingo.on_boarding_social_auth

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import android.widget.Toast

import javax.inject.Inject

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.game_profile.model.SocialPerson
import ru.fenranor.lingo.on_boarding_social_auth.injection.DaggerOnBoardingSocialAuthComponent

class OnBoardingSocialAuthFragment : BaseFragment<OnBoardingSocialAuthFragment.Listener>(), OnBoardingSocialAuthPresenter.View {
    interface Listener : BaseFragment.Listener {
        fun popBackStack()
        fun onAuthDone()
        fun onFacebookAuth()
        fun onGoogleAuth()
        fun showEmailSignIn()
        fun showEmailSignUp()
    }

    @Inject lateinit var presenter: OnBoardingSocialAuthPresenter
    private lateinit var bar: View

    override fun inject(component: AppComponent) {
        DaggerOnBoardingSocialAuthComponent.builder()
            .appComponent(component)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)

        // With no arguments the type defaults to sign-in, but with arguments that lack
        // AUTH_TYPE_KEY, getInt yields 0, which titles the screen as sign-up.
        val type = arguments?.getInt(AUTH_TYPE_KEY) ?: SIGN_IN_TYPE

        view.findViewById<Toolbar>(R.id.on_boarding_social_auth_toolbar).apply {
            setNavigationOnClickListener { listener?.popBackStack() }
        }

        view.findViewById<TextView>(R.id.on_boarding_social_auth_title).apply {
            text = getString(if (type == SIGN_IN_TYPE) R.string.sign_in else R.string.sign_up)
        }

        view.findViewById<View>(R.id.on_boarding_social_auth_facebook_btn).setOnClickListener { listener?.onFacebookAuth() }
        view.findViewById<View>(R.id.on_boarding_social_auth_google_plus_btn).setOnClickListener { listener?.onGoogleAuth() }
        view.findViewById<View>(R.id.on_boarding_social_auth_email_btn).setOnClickListener {
            // Only the two known types are handled, so any other value, such as 0, makes the email
            // button do nothing.
            when(type) {
                SIGN_IN_TYPE -> listener?.showEmailSignIn()
                SIGN_UP_TYPE -> listener?.showEmailSignUp()
            }
        }
        view.findViewById<View>(R.id.on_boarding_social_auth_skip_btn).setOnClickListener { listener?.onAuthDone() }

        // Shown by onSignUpRequested and hidden by every other presenter callback except
        // showMessage.
        bar = view.findViewById(R.id.on_boarding_email_social_auth_bar)
        bar.setOnTouchListener { _, _ -> true }//prevent interaction with underlying views
    }

    override fun onDestroyView() {
        presenter.detach(this)
        super.onDestroyView()
    }

    /**
     * All three network error paths only hide the bar and show no message here.
     */
    override fun onNetworkServerError(requestCode: Int, message: String?) {
        bar.visibility = View.GONE
    }

    override fun onNetworkIOError(requestCode: Int) {
        bar.visibility = View.GONE
    }

    override fun onUnknownError(requestCode: Int) {
        bar.visibility = View.GONE
    }

    override fun onSignUpRequested() {
        bar.visibility = View.VISIBLE
    }

    override fun onSignUpSuccess() {
        bar.visibility = View.GONE
        // Success uses the same host callback as the skip button.
        listener?.onAuthDone()
    }

    override fun onSignUpFail() {
        bar.visibility = View.GONE
        Toast.makeText(requireActivity(), "fail", Toast.LENGTH_SHORT).show()
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireActivity(), "error - $message", Toast.LENGTH_SHORT).show()
    }

    override fun getEventBusNeeded(): Boolean {
        return false
    }

    /**
     * Called by the host with the social network result; the arguments are put in the order the
     * presenter's auth expects.
     */
    fun auth(socialPerson: SocialPerson, socialNetworkId: Int, socialNetworkName: String) {
        presenter.auth(socialNetworkName, socialNetworkId, socialPerson)
    }

    override fun getContentResId(): Int = R.layout.fragment_on_boarding_social_auth

    companion object {
        const val AUTH_TYPE_KEY = "AUTH_TYPE_KEY"
        const val SIGN_IN_TYPE = 1
        const val SIGN_UP_TYPE = 2
        const val TAG = "OnBoardingSocialAuthFragment"

        /**
         * Stores the type under AUTH_TYPE_KEY, which onViewCreated reads to pick the title and the
         * email action, so pass SIGN_IN_TYPE or SIGN_UP_TYPE.
         */
        fun newInstance(type: Int): OnBoardingSocialAuthFragment {
            val args = Bundle()
            args.putInt(AUTH_TYPE_KEY, type)
            val fragment =
                OnBoardingSocialAuthFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
