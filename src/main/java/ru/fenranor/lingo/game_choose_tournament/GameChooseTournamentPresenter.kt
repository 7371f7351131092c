/*
 * Connects three use cases to the tournament screen: a content-update check, a socket-connection
 * check and a tournament-info fetch. Each public method subscribes its observable on the io
 * scheduler, delivers on the Android main thread, and forwards onNext to the nullable view. Each
 * call keeps its own Subscription field, so a call made while the previous one is still active
 * returns without starting a duplicate request. Every subscription is also added to the inherited
 * subscription collection, and each observer reports a distinct request code.
 */
package ru.fenranor.lingo.game_choose_tournament

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.game.game.response.TournamentResponse
import ru.fenranor.lingo.game_choose_games.usecase.IsContentUpdatedUseCase
import ru.fenranor.lingo.game_choose_tournament.usecase.GameChooseTournamentUseCase
import ru.fenranor.lingo.game_choose_tournament.usecase.IsSocketConnectedUseCase

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class GameChooseTournamentPresenter @Inject constructor(
    private val isContentUpdatedUseCase: IsContentUpdatedUseCase,
    private val isSocketConnectedUseCase: IsSocketConnectedUseCase,
    private val gameChooseTournamentUseCase: GameChooseTournamentUseCase
) : PresenterImpl<GameChooseTournamentPresenter.View>() {
    private var isUpdatedSub: Subscription? = null
    private var isConnectedSub: Subscription? = null
    private var getTournamentInfoSub: Subscription? = null

    fun isUpdated() {
        // RxJava unsubscribes a subscriber once its observable terminates, so after a result or
        // error arrives a new call proceeds; a second tap during the check is dropped.
        if (isUpdatedSub != null && !isUpdatedSub!!.isUnsubscribed) {
            return
        }

        isUpdatedSub = isContentUpdatedUseCase.isUpdated()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<Boolean>(CrashlyticsBehavior(view)) {
                override fun getRequestCode(): Int = IS_UPDATED_REQUEST_CODE

                override fun onNext(isUpdated: Boolean) {
                    view?.onIsUpdatedSuccess(isUpdated)
                }
            })
        // Registered with the inherited collection alongside the other requests, while the field
        // keeps the handle for the in-flight guard.
        subscription.add(isUpdatedSub)
    }

    fun isSocketConnected() {
        // Same in-flight guard as isUpdated, so rapid taps on the content container yield one
        // check and one onIsSocketConnected.
        if (isConnectedSub != null && !isConnectedSub!!.isUnsubscribed) {
            return
        }

        isConnectedSub = isSocketConnectedUseCase.isSocketConnected()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<Boolean>(CrashlyticsBehavior(view)) {
                override fun getRequestCode(): Int = IS_SOCKET_CONNECTED_REQUEST_CODE

                override fun onNext(isConnected: Boolean) {
                    view?.onIsSocketConnected(isConnected)
                }
            })
        subscription.add(isConnectedSub)
    }

    fun getTournamentInfo() {
        // Guards against overlapping fetches from onViewCreated and UpdateTournamentInfoEvent
        // arriving close together.
        if (getTournamentInfoSub != null && !getTournamentInfoSub!!.isUnsubscribed) {
            return
        }

        getTournamentInfoSub = gameChooseTournamentUseCase.getTournamentInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<TournamentResponse?>(CrashlyticsBehavior(view)) {
                override fun getRequestCode(): Int = GET_TOURNAMENT_INFO_REQUEST_CODE

                override fun onNext(info: TournamentResponse?) {
                    // A null response is dropped silently; the view is called only with non-null
                    // info.
                    info?.let { view?.onGetTournamentInfoSuccess(it) }
                }
            })
        subscription.add(getTournamentInfoSub)
    }

    /**
     * Callbacks the presenter invokes on the main thread after the matching request emits.
     */
    interface View : NetworkMvpView {
        fun onIsUpdatedSuccess(isUpdated: Boolean)
        fun onIsSocketConnected(connected: Boolean)
        fun onGetTournamentInfoSuccess(info: TournamentResponse)
    }

    /**
     * Returned by each observer's getRequestCode; the values differ so an error callback taking a
     * requestCode can tell the three calls apart.
     */
    companion object {
        const val IS_UPDATED_REQUEST_CODE = 1
        const val IS_SOCKET_CONNECTED_REQUEST_CODE = 2
        const val GET_TOURNAMENT_INFO_REQUEST_CODE = 3
    }
}
