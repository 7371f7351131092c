/*
 * Presenter for the reminder-day screen. Each public call starts a use case Observable on the IO
 * scheduler, delivers results to the attached view on the main thread, and adds the Subscription
 * to the shared subscription holder. Loading days and changing a day have separate guards, so a
 * second call of the same kind is ignored while one is still running. Adding and removing share
 * one guard.
 */
package ru.fenranor.lingo.remind_day

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.remind_day.model.RemindDaysDTO
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class RemindDayPresenter @Inject constructor(private val remindDayUseCase: RemindDayUseCase) : PresenterImpl<RemindDayPresenter.View>() {

    /**
     * Request codes returned by each observer's getRequestCode, one for each kind of request.
     */
    companion object {
        const val ADD_REMIND_DAY_REQUEST_CODE = 1
        const val REMOVE_REMIND_DAY_REQUEST_CODE = 2
        const val GET_REMIND_DAYS_REQUEST_CODE = 3
    }

    private var getRemindDaySub: Subscription? = null
    /**
     * Shared by addRemindDay and removeRemindDay, so an add in progress makes a remove return at
     * once, and the other way round.
     */
    private var updateRemindDaySub: Subscription? = null

    fun getRemindDays() {
        if (getRemindDaySub != null && !getRemindDaySub!!.isUnsubscribed) {
            return
        }

        // The view is told about the load before subscribing, and only when no load is already
        // running.
        view?.onGetRemindDaysRequested()

        getRemindDaySub = remindDayUseCase
                .getRemindDays()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<List<RemindDaysDTO>>(CrashlyticsBehavior(view)) {
                    // Called once with the whole list, because the use case gathers it with
                    // toList.
                    override fun onNext(dtos: List<RemindDaysDTO>) {
                        // The view may be null by the time results arrive, and then the result is
                        // dropped.
                        view?.onGetRemindDaysSuccess(dtos)
                    }

                    override fun getRequestCode(): Int {
                        return GET_REMIND_DAYS_REQUEST_CODE
                    }
                })
        subscription.add(getRemindDaySub)
    }

    fun addRemindDay(day: Int) {
        if (updateRemindDaySub != null && !updateRemindDaySub!!.isUnsubscribed) {
            return
        }
        updateRemindDaySub = remindDayUseCase
                .addRemindDay(day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                    override fun onNext(unit: Unit) {
                        // Reports the day index that was passed in, with true meaning added;
                        // removeRemindDay reports false.
                        view?.onUpdateRemindDaySuccess(day, true)
                    }

                    override fun getRequestCode(): Int {
                        return ADD_REMIND_DAY_REQUEST_CODE;
                    }
                })
        subscription.add(updateRemindDaySub)
    }

    fun removeRemindDay(day: Int) {
        if (updateRemindDaySub != null && !updateRemindDaySub!!.isUnsubscribed) {
            return
        }
        updateRemindDaySub = remindDayUseCase
                .removeRemindDay(day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                    override fun onNext(unit: Unit) {
                        view?.onUpdateRemindDaySuccess(day, false)
                    }

                    override fun getRequestCode(): Int {
                        return REMOVE_REMIND_DAY_REQUEST_CODE
                    }
                })
        subscription.add(updateRemindDaySub)
    }

    interface View : MvpView {

        fun onGetRemindDaysRequested()

        fun onGetRemindDaysSuccess(dtos: List<RemindDaysDTO>)

        fun onGetRemindDaysFail()

        fun onUpdateRemindDaySuccess(day: Int, added: Boolean)
    }
}
