/*
 * Sends the reset request on the io scheduler and tells the attached view about success on the
 * main thread. Errors go to the base observer, tagged with CANCEL_REQUEST_CODE. The subscription
 * is also added to the inherited subscription field.
 */
package ru.fenranor.lingo.game_play_cancel

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class GamePlayCancelPresenter @Inject constructor(
        private val gamePlayCancelUseCase: GamePlayCancelUseCase
) : PresenterImpl<GamePlayCancelPresenter.View>() {

    companion object {
        const val CANCEL_REQUEST_CODE = 1
    }

    private var cancelSub: Subscription? = null

    fun cancel() {
        // A second tap while a reset is still running is ignored. Once that subscription is
        // unsubscribed, a new request can start.
        if (cancelSub != null && !cancelSub!!.isUnsubscribed) return

        cancelSub = gamePlayCancelUseCase.cancel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode() = CANCEL_REQUEST_CODE
                    override fun onNext(unit: Unit) {
                        view?.onCancelSuccess()
                    }
                })
        subscription.add(cancelSub)
    }

    interface View : MvpView {
        fun onCancelSuccess()
    }
}
