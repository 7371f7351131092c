/*
 * Runs the rating screen's two loads on an IO thread and delivers their results to the attached
 * view on the Android main thread. Each public method tells the view a request started, subscribes
 * to GameRatingUseCase, and forwards the resulting list through a View callback. A request code on
 * each observer tells the two loads apart for the shared CrashlyticsBehavior handling. Every
 * subscription is also added to the presenter's subscription, so it is released along with the
 * presenter.
 */
package ru.fenranor.lingo.game_rating

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.game_rating.model.RatingWrapperDTO
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class GameRatingPresenter @Inject constructor(private val gameRatingUseCase: GameRatingUseCase) : PresenterImpl<GameRatingPresenter.View>() {
    companion object {
        const val GET_STATISTICS_DATA_REQUEST_CODE = 1
        const val UPDATE_TYPE_REQUEST_CODE = 2
    }

    interface View : MvpView {
        fun onUpdateTypeRequested()
        fun onUpdateTypeSuccess(tournament: Boolean, dtos: List<RatingWrapperDTO>)
        fun onGetStatisticsDataRequested()
        fun onGetStatisticsDataSuccess(data: List<RatingWrapperDTO>)
    }

    /**
     * Holds the in-flight subscription for each load; a new call is ignored until the previous one
     * has completed, failed or been unsubscribed.
     */
    private var getStatisticsDataSub: Subscription? = null
    private var updateTypeSub: Subscription? = null

    fun updateType(init: Boolean, tournament: Boolean) {
        if (updateTypeSub != null && !updateTypeSub!!.isUnsubscribed) return
        // Only a call with init set announces the request to the view; calls without it refresh
        // silently.
        if (init) view?.onUpdateTypeRequested()

        updateTypeSub = gameRatingUseCase.updateType(tournament)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<List<RatingWrapperDTO>>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode() = UPDATE_TYPE_REQUEST_CODE

                    override fun onNext(dtos: List<RatingWrapperDTO>) {
                        // The tournament flag is passed back so the view knows which rating mode
                        // the list belongs to.
                        view?.onUpdateTypeSuccess(tournament, dtos)
                    }
                }).also { subscription.add(it) }
    }

    fun getStatisticsData(type: Int) {
        if (getStatisticsDataSub != null && !getStatisticsDataSub!!.isUnsubscribed) return
        view?.onGetStatisticsDataRequested()

        getStatisticsDataSub = gameRatingUseCase.getStatisticsData(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<List<RatingWrapperDTO>>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode() = GET_STATISTICS_DATA_REQUEST_CODE

                    override fun onNext(data: List<RatingWrapperDTO>) {
                        view?.onGetStatisticsDataSuccess(data)
                    }
                }).also { subscription.add(it) }
    }
}
