/*
 * Presents reminder settings by loading the stored reminder days, hours and minutes, and by saving
 * a new reminder time through RemindUseCase. Each request runs on the io scheduler, delivers on
 * the main thread, and reports its start and success to the attached View, while errors go to
 * CrashlyticsBehavior with a per-request code. A call is ignored while its earlier subscription is
 * still active, and each subscription is also added to the inherited subscription group.
 */
package ru.fenranor.lingo.remind

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.remind.model.RemindDTO
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class RemindPresenter @Inject constructor(private val remindUseCase: RemindUseCase) :
    PresenterImpl<RemindPresenter.View>() {

    /**
     * Kept to detect a request still in flight; once it has finished or been unsubscribed, the
     * next call can start.
     */
    private var getRemindInfoSub: Subscription? = null
    private var setTimeSub: Subscription? = null

    fun getRemindInfo() {
        if (this.getRemindInfoSub != null && !this.getRemindInfoSub!!.isUnsubscribed) {
            return
        }

        // Called before subscribing, so the request-started callback always comes before any
        // success callback.
        view?.onGetRemindInfoRequested()
        getRemindInfoSub = remindUseCase.getRemindInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<RemindDTO>(CrashlyticsBehavior(view)) {

                override fun onNext(dto: RemindDTO) {
                    this@RemindPresenter.view?.onGetRemindInfoSuccess(dto)
                }

                override fun getRequestCode(): Int {
                    return GET_REMIND_INFO_REQUEST_CODE
                }
            })
        subscription.add(getRemindInfoSub!!)
    }

    fun setRemindTime(hours: Int, minutes: Int) {
        if (setTimeSub != null && !setTimeSub!!.isUnsubscribed) {
            return
        }

        view?.onSetRemindTimeRequested()
        setTimeSub = remindUseCase.setRemindTime(hours, minutes)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                override fun onNext(unit: Unit) {
                    // Echoes the requested hours and minutes back to the view, since the save
                    // itself yields only Unit.
                    this@RemindPresenter.view?.onSetRemindTimeSuccess(hours, minutes)
                }

                override fun getRequestCode(): Int {
                    return SET_TIME_REQUEST_CODE
                }
            })
        subscription.add(setTimeSub!!)
    }

    interface View : MvpView {

        fun onGetRemindInfoRequested()

        fun onGetRemindInfoSuccess(dto: RemindDTO)

        fun onSetRemindTimeRequested()

        fun onSetRemindTimeSuccess(hours: Int, minutes: Int)
    }

    companion object {

        /**
         * Returned by each observer's getRequestCode to tell the two requests apart.
         */
        const val SET_TIME_REQUEST_CODE = 1
        const val GET_REMIND_INFO_REQUEST_CODE = 2
    }
}
