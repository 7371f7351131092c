/*
 * Presenter for the rate-app dialog that marks the rating poll as not needed: it runs the use case
 * on the IO scheduler, delivers on the main thread and tells the view on success. Errors go to a
 * CrashlyticsBehavior with request code 1. Each request is also added to the presenter's shared
 * subscription, so it ends with it.
 */
package ru.fenranor.lingo.rate_app_dialog

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class RateAppPresenter @Inject constructor(
        private val rateAppUseCase: RateAppUseCase
) : PresenterImpl<RateAppPresenter.View>() {

    companion object {
        const val SET_NOT_NEEDED_REQUEST_CODE = 1
    }

    interface View : MvpView {
        fun onSetNotNeededSuccess()
    }

    private var setNotNeededSub: Subscription? = null

    fun setNotNeeded() {
        // Ignores the call while a request is still running; a null or finished subscription lets
        // a new one start.
        if (setNotNeededSub?.isUnsubscribed == false) {
            return
        }

        setNotNeededSub = rateAppUseCase.setNotNeeded()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {

                    override fun onNext(t: Unit) {
                        // If the view has already detached, the success is dropped.
                        view?.onSetNotNeededSuccess()
                    }

                    override fun getRequestCode(): Int = SET_NOT_NEEDED_REQUEST_CODE
                })

        subscription.add(setNotNeededSub)
    }


}
