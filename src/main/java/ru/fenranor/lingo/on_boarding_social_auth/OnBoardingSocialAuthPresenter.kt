/*
 * Runs one social-network sign-in at a time and reports its outcome to the attached view. auth
 * tells the view that a request has started, runs the use case on the IO scheduler and delivers
 * the result on the main thread, where the DTO status picks success or failure. Errors go to a
 * behavior chain built around the view, not to onNext.
 */
package ru.fenranor.lingo.on_boarding_social_auth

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
class OnBoardingSocialAuthPresenter @Inject constructor(private val socialSignInUseCase: SocialSignInUseCase): PresenterImpl<OnBoardingSocialAuthPresenter.View>() {
    private var authSub: Subscription? = null

    interface View : NetworkMvpView {
        fun onSignUpRequested()
        fun onSignUpSuccess()
        fun onSignUpFail()
        fun showMessage(message: String)
    }

    fun auth(networkName: String, networkId: Int, socialPerson: SocialPerson) {
        // While an earlier request is still subscribed, repeated calls are ignored and the view
        // gets no callback.
        if (authSub != null && !authSub!!.isUnsubscribed) {
            return
        }
        view?.onSignUpRequested()
        authSub = socialSignInUseCase.signInSocialNetworkUser(networkName, networkId, socialPerson)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<SignInResultDTO>(
                RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                // Any status other than STATUS_OK counts as failure, and a non-null message is
                // shown afterwards in both cases.
                override fun onNext(dto: SignInResultDTO) {
                    if(dto.status != SignInResultDTO.STATUS_OK) {
                        view?.onSignUpFail()
                    } else {
                        view?.onSignUpSuccess()
                    }
                    dto.message?.let { view?.showMessage(it) }
                }

                override fun getRequestCode(): Int {
                    return AUTH_REQUEST_CODE
                }

            })
        // Also kept in the presenter's shared subscription, while authSub alone drives the
        // in-flight check above.
        subscription.add(authSub)
    }

    companion object {
        const val AUTH_REQUEST_CODE = 1
    }
}
