/*
 * Presenter that loads banner URIs for the tournament screen. It runs the use case on the io
 * scheduler and passes the result to the attached view on the main thread. It keeps the current
 * subscription so that a repeated request is skipped while one is in flight. Errors go through a
 * chain of behaviors built on the view and are tagged with this request's code.
 */
package ru.fenranor.lingo.game_tournament

import android.net.Uri
import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class GameTournamentPresenter @Inject constructor(private val gameTournamentUseCase: GameTournamentUseCase)
    : PresenterImpl<GameTournamentPresenter.View>() {

    private var getBannersSub: Subscription? = null

    fun getBanners() {
        // A new request starts only when there is none yet or the previous one has finished or
        // been unsubscribed, as an RxJava 1 subscriber is after its terminal event.
        if (getBannersSub == null || getBannersSub!!.isUnsubscribed) {

            getBannersSub = gameTournamentUseCase.getBanners()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ObserverImpl<List<Uri>>(
                            RetrofitErrorBehavior(CrashlyticsBehavior(view))
                    ) {
                        override fun getRequestCode(): Int {
                            // Sent with error callbacks so the view can tell which request failed.
                            return GET_BANNERS_REQUEST_CODE
                        }

                        override fun onNext(uris: List<Uri>) {
                            // The safe call skips delivery when no view is attached.
                            view?.onGetBannersSuccess(uris)
                        }
                    })
            // Also tracked in the inherited subscription field, alongside getBannersSub.
            subscription.add(getBannersSub)
        }
    }

    companion object {
        internal const val GET_BANNERS_REQUEST_CODE = 1
    }

    interface View: NetworkMvpView {
        fun onGetBannersSuccess(uris: List<Uri>)
    }
}
