/*
 * Runs three account actions off the main thread and delivers their results to the View on the
 * main thread: sign-in with a social network profile, sign-in with email and password, and
 * password restore. Each action first checks its own Subscription field and drops the call while a
 * previous request is still running. Both sign-in methods share signInSub, so neither can start
 * while the other is pending, while restore is guarded separately by restoreSub. Each observer
 * routes errors through a RetrofitErrorBehavior that wraps a CrashlyticsBehavior around the view,
 * and reports which request it serves through a request code.
 */
package ru.fenranor.lingo.sign_in

import javax.inject.Inject

import ru.fenranor.lingo.Utils
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.game_profile.model.SocialPerson
import ru.fenranor.lingo.sign_in.model.SignInResultDTO
import ru.fenranor.lingo.sign_in.usecase.EMailSignInUseCase
import ru.fenranor.lingo.sign_in.usecase.RestorePasswordUseCase
import ru.fenranor.lingo.sign_in.usecase.SocialSignInUseCase

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class SignInPresenter @Inject constructor(private val socialSignInUseCase: SocialSignInUseCase,
                                          private val eMailSignInUseCase: EMailSignInUseCase,
                                          private val restorePasswordUseCase: RestorePasswordUseCase) :
        PresenterImpl<SignInPresenter.View>() {
    /**
     * Null before the first sign-in. Non-null and still subscribed means a sign-in request is in
     * flight.
     */
    private var signInSub: Subscription? = null
    /**
     * Guards only restorePassword, so a restore can run while a sign-in is in flight.
     */
    private var restoreSub: Subscription? = null

    fun signInSocialNetworkUser(networkName: String, networkId: Int, socialPerson: SocialPerson) {
        // RxJava's subscribe unsubscribes the subscriber once the stream completes or errors, so a
        // finished request lets a new one start. A second tap while the first is pending does
        // nothing.
        if (signInSub == null || signInSub!!.isUnsubscribed) {
            // The view is told before the request is built, so it hears of the start even if the
            // request then fails.
            view?.onSignInRequested()
            // The use case's work runs on the IO scheduler, and results are observed on the
            // Android main thread because every View callback touches UI.
            signInSub = socialSignInUseCase.signInSocialNetworkUser(networkName, networkId, socialPerson)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ObserverImpl<SignInResultDTO>(
                            RetrofitErrorBehavior(CrashlyticsBehavior(view))) {

                        // Marks errors from this observer as belonging to a sign-in rather than a
                        // restore.
                        override fun getRequestCode(): Int {
                            return SIGN_IN_REQUEST_CODE
                        }

                        // A response can arrive successfully and still carry a non-OK status,
                        // which is reported as a failure. Any server message is shown in both
                        // cases, after the success or fail callback.
                        override fun onNext(resultDTO: SignInResultDTO) {
                            if (resultDTO.status != SignInResultDTO.STATUS_OK) view?.onSignInFail()
                            else view?.onSignInSuccess(resultDTO.name)
                            resultDTO.message?.let { view?.showMessage(it) }
                        }
                    })
            // The request is also added to the inherited subscription collection, alongside the
            // signInSub field that guards against repeats.
            subscription.add(signInSub)
        }
    }

    /**
     * Same flow and result handling as the social sign-in, but through the email use case.
     */
    fun signInEmailUser(email: String, password: String) {
        if (signInSub == null || signInSub!!.isUnsubscribed) {
            view?.onSignInRequested()
            signInSub = eMailSignInUseCase.logInEmailUser(email, password)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ObserverImpl<SignInResultDTO>(
                            RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                        override fun getRequestCode(): Int {
                            return SIGN_IN_REQUEST_CODE
                        }

                        override fun onNext(resultDTO: SignInResultDTO) {
                            if (resultDTO.status != SignInResultDTO.STATUS_OK) view?.onSignInFail()
                            else view?.onSignInSuccess(resultDTO.name)
                            resultDTO.message?.let { view?.showMessage(it) }
                        }
                    })
            subscription.add(signInSub)
        }
    }

    fun restorePassword(email: String) {
        if (restoreSub == null || restoreSub!!.isUnsubscribed) {
            // The email is checked only after the in-flight check, so an invalid email entered
            // while a restore is pending is ignored silently. An invalid email never reaches the
            // use case.
            if (!Utils.isEmailValid(email)) {
                view?.showMessage("Not a valid email")
                return
            }
            // The same "request started" callback is used for restore.
            view?.onSignInRequested()
            restoreSub = restorePasswordUseCase.restorePassword(email)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ObserverImpl<SignInResultDTO>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {

                        override fun getRequestCode(): Int {
                            return RESTORE_PASSWORD_REQUEST_CODE
                        }

                        // Unlike sign-in, the message is passed to the callbacks as it is and may
                        // be null, and showMessage is not called.
                        override fun onNext(resultDTO: SignInResultDTO) {
                            if (resultDTO.status != SignInResultDTO.STATUS_OK) view?.onRestorePasswordFail(resultDTO.message)
                            else view?.onRestorePasswordSuccess(resultDTO.message)
                        }
                    })
            subscription.add(restoreSub)
        }
    }

    /**
     * Called only from the presenter's main-thread observers or synchronously from its methods.
     */
    interface View : NetworkMvpView {
        fun onSignInRequested()

        fun onSignInSuccess(name: String)

        fun onSignInFail()

        fun onRestorePasswordSuccess(message: String?)

        fun onRestorePasswordFail(message: String?)

        fun showMessage(message: String)
    }

    companion object {
        /**
         * Tags sign-in requests. Restore requests use 2.
         */
        const val SIGN_IN_REQUEST_CODE = 1
        const val RESTORE_PASSWORD_REQUEST_CODE = 2
    }
}
