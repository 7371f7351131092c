/*
 * Presenter for the user profile screen. It runs logout and statistics requests from
 * UserProfileUseCase on the io scheduler and delivers the results to the View on the Android main
 * thread. Each request keeps its own Subscription field and is also added to subscription. Results
 * reach the view only through onNext, and a null view is skipped.
 */
package ru.fenranor.lingo.user_profile

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.user_profile.model.StatisticsDTO

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class UserProfilePresenter @Inject constructor(
        private val userProfileUseCase: UserProfileUseCase)
    : PresenterImpl<UserProfilePresenter.View>() {

    private var logoutSub: Subscription? = null

    fun logout() {
        // A logout that is already in flight is not restarted. A new one starts only when none
        // exists or the previous one has been unsubscribed, so repeated taps issue a single
        // request.
        if (logoutSub == null || logoutSub!!.isUnsubscribed) {
            logoutSub = userProfileUseCase.logout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                        override fun getRequestCode() = LOGOUT_REQUEST_CODE

                        override fun onNext(unit: Unit) {
                            view?.onLogoutSuccess()
                        }
                    })
            subscription.add(logoutSub)
        }
    }

    private var getStatisticsSub: Subscription? = null

    fun getStatistics(timestamp: Int) {
        // A request that is still running is cancelled, so the latest timestamp wins.
        getStatisticsSub?.unsubscribe()
        getStatisticsSub = userProfileUseCase.getStatistics(timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<StatisticsDTO>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode() = GET_STATISTICS_REQUEST_CODE

                    override fun onNext(dto: StatisticsDTO) {
                        view?.onGetStatisticsSuccess(dto)
                    }
                })
        subscription.add(getStatisticsSub)
    }

    companion object {
        /**
         * Returned by getRequestCode, so the two observers carry distinct codes: 1 for logout and
         * 2 for statistics.
         */
        const val LOGOUT_REQUEST_CODE = 1
        const val GET_STATISTICS_REQUEST_CODE = 2
    }

    /**
     * Callbacks the screen implements. Each one is invoked once for every successful onNext of its
     * request.
     */
    interface View : MvpView {
        fun onLogoutSuccess()

        fun onGetStatisticsSuccess(dto: StatisticsDTO)
    }

}
