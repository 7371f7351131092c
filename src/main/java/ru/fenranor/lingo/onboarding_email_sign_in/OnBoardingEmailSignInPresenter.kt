/*
 * Runs e-mail sign-in and password-restore requests for an onboarding screen and reports the
 * results to a View. Each public method first checks its own Subscription field and returns early
 * if that request is still running. Otherwise it tells the view a request has started, runs the
 * use case on the io scheduler, delivers the result on the Android main thread, and maps the DTO
 * status to a success or failure callback. Errors go to ObserverImpl, which is given a
 * RetrofitErrorBehavior and a request code. Both subscriptions are added to the inherited
 * subscription.
 */
package ru.fenranor.lingo.onboarding_email_sign_in

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.sign_in.model.SignInResultDTO
import ru.fenranor.lingo.sign_in.usecase.EMailSignInUseCase
import ru.fenranor.lingo.sign_in.usecase.RestorePasswordUseCase
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class OnBoardingEmailSignInPresenter @Inject constructor(
    private val eMailSignInUseCase: EMailSignInUseCase,
    private val restorePasswordUseCase: RestorePasswordUseCase
) : PresenterImpl<OnBoardingEmailSignInPresenter.View>() {

    /**
     * Callbacks the presenter drives; it reads view through null-safe calls, so results that
     * arrive while no view is attached are dropped.
     */
    interface View : NetworkMvpView {
        fun onSignInSuccess()
        fun onSignInFail()
        fun onSignInRequested()
        fun onRestorePasswordSuccess()
        fun onRestorePasswordFail()
        fun showMessage(message: String)
    }

    /**
     * Returned from getRequestCode so ObserverImpl can tell which of the two requests produced an
     * error.
     */
    companion object {
        const val SIGN_IN_REQUEST_CODE = 1
        const val RESTORE_PASSWORD_REQUEST_CODE = 2
    }

    /**
     * The latest request of each kind; the early-return checks read these to skip a call while the
     * same request is still running.
     */
    private var signInSub: Subscription? = null
    private var restoreSub: Subscription? = null

    fun signInEmailUser(email: String, password: String) {
        // For example, a second tap during sign-in finds signInSub still subscribed and returns
        // without touching the view. Once the first request has ended, a new call goes ahead.
        signInSub.let {
            if (it != null && !it.isUnsubscribed) {
                return
            }
        }
        view?.onSignInRequested()
        signInSub = eMailSignInUseCase
            .logInEmailUser(email, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<SignInResultDTO>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                override fun onNext(signInResultDTO: SignInResultDTO) {
                    // Any status other than STATUS_OK counts as failure, even when the call itself
                    // succeeded.
                    if (signInResultDTO.status != SignInResultDTO.STATUS_OK) {
                        view?.onSignInFail()
                    } else {
                        view?.onSignInSuccess()
                    }
                    // The server message is shown after the success or failure callback, and only
                    // when it is not null.
                    signInResultDTO.message?.let { view?.showMessage(it) }
                }

                override fun getRequestCode() = SIGN_IN_REQUEST_CODE

            })

        subscription.add(signInSub)
    }

    fun restorePassword(email: String) {

        restoreSub.let {
            if (it != null && !it.isUnsubscribed) {
                return
            }
        }
        // The restore request also calls onSignInRequested, so the view shows the same started
        // state for both requests.
        view?.onSignInRequested()
        restoreSub = restorePasswordUseCase
            .restorePassword(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<SignInResultDTO>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                override fun onNext(signInResultDTO: SignInResultDTO) {
                    if (signInResultDTO.status != SignInResultDTO.STATUS_OK) {
                        view?.onRestorePasswordFail()
                    } else {
                        view?.onRestorePasswordSuccess()
                    }
                    signInResultDTO.message?.let { view?.showMessage(it) }
                }

                override fun getRequestCode() = RESTORE_PASSWORD_REQUEST_CODE

            })

        subscription.add(restoreSub)

    }

}
