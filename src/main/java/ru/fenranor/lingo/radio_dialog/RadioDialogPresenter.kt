/*
 * Presenter that loads the radio list through RadioDialogUseCase and reports to its View. It first
 * calls onGetRadioListRequested, then runs the request on the io scheduler and delivers results on
 * the main thread. The observer is built with RetrofitErrorBehavior wrapped around
 * CrashlyticsBehavior(view) and reports GET_RADIO_LIST_REQUEST_CODE as its request code.
 */
package ru.fenranor.lingo.radio_dialog

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.radio_dialog.model.RadioVideoDTO
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
public class RadioDialogPresenter @Inject constructor(private val radioDialogUseCase: RadioDialogUseCase)
    : PresenterImpl<RadioDialogPresenter.View>() {

    companion object {
        const val GET_RADIO_LIST_REQUEST_CODE = 1
    }

    /**
     * Holds the in-flight load so repeated calls can detect it.
     */
    private var getSub: Subscription? = null

    fun getRadioList() {
        // While an earlier load is still subscribed, the call returns without notifying the view
        // or starting a second request.
        if (getSub != null && !getSub!!.isUnsubscribed)
            return
        view?.onGetRadioListRequested()

        getSub = radioDialogUseCase.getRadioList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<List<RadioVideoDTO>>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                    override fun onNext(items: List<RadioVideoDTO>) {
                        view?.onGetRadioListSuccess(items)
                    }

                    override fun getRequestCode(): Int {
                        return GET_RADIO_LIST_REQUEST_CODE
                    }
                })
        // The load is also tracked in the subscription collection inherited from PresenterImpl.
        subscription.add(getSub)
    }

    interface View : NetworkMvpView {
        fun onGetRadioListRequested()

        fun onGetRadioListSuccess(items: List<RadioVideoDTO>)
    }
}
