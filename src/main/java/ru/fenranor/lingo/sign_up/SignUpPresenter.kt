/*
 * Presenter for the sign-up screen that starts either a social-network or an email sign-up and
 * reports the outcome to its View. Both entry points share signInSub, so a new request is ignored
 * while the previous one is still subscribed. Each request runs on the IO scheduler and is
 * observed on the main thread. Results are mapped to onSignUpSuccess or onSignUpFail, plus an
 * optional message, and errors go through RetrofitErrorBehavior wrapping CrashlyticsBehavior.
 */
package ru.fenranor.lingo.sign_up

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.game_profile.model.SocialPerson
import ru.fenranor.lingo.sign_in.model.SignInResultDTO
import ru.fenranor.lingo.sign_in.usecase.SocialSignInUseCase

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class SignUpPresenter @Inject constructor(
        private val socialSignInUseCase: SocialSignInUseCase,
        private val eMailSignUpUseCase: EMailSignUpUseCase): PresenterImpl<SignUpPresenter.View>() {

    companion object {
        /**
         * Returned by both observers' getRequestCode, so errors from either sign-up path carry the
         * same code.
         */
        const val SIGN_UP_REQUEST_CODE = 1
    }

    interface View: NetworkMvpView {
        fun onSignUpRequested()
        fun showMessage(message: String)
        fun onSignUpSuccess(name: String)
        fun onSignUpFail()
    }

    /**
     * The latest request from either sign-up method; it stays non-null after completion, so the
     * guards check isUnsubscribed rather than null alone.
     */
    private var signInSub: Subscription? = null

    fun signUpSocialNetworkUser(networkName: String, networkId: Int, socialPerson: SocialPerson) {
        // Returns silently while a prior social or email request is still running; if there is no
        // earlier request, or it has finished, a new one starts.
        if (signInSub != null) {
            if (!signInSub!!.isUnsubscribed) {
                return
            }
        }

        // Called before subscribing so the view can show progress; when view is null, this and the
        // later callbacks are skipped.
        view?.onSignUpRequested()
        signInSub = socialSignInUseCase.signInSocialNetworkUser(networkName, networkId, socialPerson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<SignInResultDTO>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                    override fun onNext(dto: SignInResultDTO) {
                        // Any status other than STATUS_OK is treated as a failure.
                        if (dto.status != SignInResultDTO.STATUS_OK) {
                            view?.onSignUpFail()
                        } else {
                            view?.onSignUpSuccess(dto.name)
                        }
                        // A non-null message is shown after the success or failure callback,
                        // whatever the outcome.
                        dto.message?.let { view?.showMessage(it) }
                    }

                    override fun getRequestCode(): Int {
                        return SIGN_UP_REQUEST_CODE
                    }
                })

        // Also tracked in the presenter's shared subscription alongside signInSub.
        subscription.add(signInSub)
    }

    /**
     * Mirrors the social flow: same guard, same callbacks and same request code, with only the use
     * case differing.
     */
    fun signUpEmailUser(email: String, nick: String, password: String) {
        if (signInSub != null) {
            if (!signInSub!!.isUnsubscribed) {
                return
            }
        }

        view?.onSignUpRequested()
        signInSub = eMailSignUpUseCase.signUpEmailUser(email, nick, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<SignInResultDTO>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                    override fun onNext(dto: SignInResultDTO) {
                        if (dto.status != SignInResultDTO.STATUS_OK) {
                            view?.onSignUpFail()
                        } else {
                            view?.onSignUpSuccess(dto.name)
                        }
                        dto.message?.let { view?.showMessage(it) }
                    }

                    override fun getRequestCode(): Int {
                        return SIGN_UP_REQUEST_CODE
                    }
                })

        subscription.add(signInSub)
    }
}
