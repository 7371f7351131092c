/*
 * Loads the current user on an IO thread and hands the result on the main thread to the attached
 * View through one of three callbacks. A new getUser call is dropped while the previous
 * subscription is still active, and each subscription is added to the inherited subscription set.
 */
package ru.fenranor.lingo.user_profile_common

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.game.game.model.User

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class UserProfileCommonPresenter @Inject constructor(private val userProfileCommonUseCase: UserProfileCommonUseCase) : PresenterImpl<UserProfileCommonPresenter.View>() {

    private var getUserSub: Subscription? = null

    interface View : MvpView {
        fun onGetUserSuccess(user: User)
        fun onGetUserFail()
        fun onNoUser()
    }

    fun getUser(allowNoAuth: Boolean) {
        // A null subscription, or one that has already unsubscribed, lets a new request start.
        if (getUserSub?.isUnsubscribed == false) {
            return
        }
        getUserSub = userProfileCommonUseCase.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<User>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode(): Int =
                        GET_USER_REQUEST_CODE
                    override fun onNext(t: User?) {
                        // Without allowNoAuth, a null user or a user with user_id 0 leads to
                        // onGetUserFail, and any other user leads to success. With allowNoAuth,
                        // null leads to onNoUser and any non-null user succeeds, so t!! is reached
                        // only with a non-null user.
                        if (!allowNoAuth || t != null) {
                            if (allowNoAuth || (t != null && t.user_id != 0)) {
                                view?.onGetUserSuccess(t!!)
                            } else {
                                view?.onGetUserFail()
                            }
                        } else {
                            view?.onNoUser()
                        }
                    }
                })
        subscription.add(getUserSub)
    }

    companion object {
        const val GET_USER_REQUEST_CODE = 1
    }
}
