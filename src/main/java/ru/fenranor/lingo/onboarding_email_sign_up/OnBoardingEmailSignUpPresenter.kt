/*
 * Sends an e-mail sign-up request and reports the outcome to a View. signUpEmailUser notifies the
 * view, runs the use case on the io scheduler with results on the main thread, and turns the
 * returned DTO into success or failure plus an optional message.
 */
package ru.fenranor.lingo.onboarding_email_sign_up

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.sign_in.model.SignInResultDTO
import ru.fenranor.lingo.sign_up.EMailSignUpUseCase

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class OnBoardingEmailSignUpPresenter
@Inject constructor(
        private val eMailSignUpUseCase: EMailSignUpUseCase
) : PresenterImpl<OnBoardingEmailSignUpPresenter.View>() {
    // Never cleared, so the repeat-call guard below relies on isUnsubscribed, not on null.
    private var signInSub: Subscription? = null

    fun signUpEmailUser(email: String, nick: String, password: String) {
        if (signInSub != null && !signInSub!!.isUnsubscribed)
            return

        view?.onSignUpRequested()
        signInSub = eMailSignUpUseCase.signUpEmailUser(email, nick, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object
                    : ObserverImpl<SignInResultDTO>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {

                    override fun getRequestCode() = SIGN_UP_REQUEST_CODE

                    // Failure is decided by status here. Any message is shown after either
                    // outcome: for example, a fail status with a message calls onSignUpFail and
                    // then showMessage.
                    override fun onNext(dto: SignInResultDTO) {
                        // status 1 means the sign-up succeeded
                        if (dto.status != SignInResultDTO.STATUS_OK)
                            view?.onSignUpFail()
                        else
                            view?.onSignUpSuccess()
                        dto.message?.let { view?.showMessage(it) }
                    }
                })

        // Tracked in the inherited subscription along with the presenter's other work.
        subscription.add(signInSub)
    }

    interface View : NetworkMvpView {
        fun onSignUpRequested()

        fun onSignUpSuccess()

        fun onSignUpFail()

        fun showMessage(message: String)
    }

    companion object {
        const val SIGN_UP_REQUEST_CODE = 1
    }
}
