/*
 * Presenter that runs two background checks and hands each result to its view on the main thread:
 * whether learning content counts as updated, and whether the server client is connected before a
 * game starts. Each check keeps its own subscription field, so calling it again while one is still
 * running does nothing. Each is also added to the inherited subscription collection. The view is
 * read through a nullable reference, so results arriving with no view attached are dropped.
 */
package ru.fenranor.lingo.game_choose_games

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.game_choose_games.usecase.ChooseGamesUseCase
import ru.fenranor.lingo.game_choose_games.usecase.IsContentUpdatedUseCase
import ru.fenranor.lingo.model.LearnContent

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class GameChooseGamesPresenter @Inject constructor(
    private val isContentUpdatedUseCase: IsContentUpdatedUseCase,
    private val chooseGamesUseCase: ChooseGamesUseCase
) : PresenterImpl<GameChooseGamesPresenter.View>() {

    /**
     * Used only to detect an update check that is still running; once it has completed or been
     * unsubscribed, the next call starts a new one.
     */
    private var isUpdatedSub: Subscription? = null
    private var isConnectedSub: Subscription? = null

    fun isUpdated() {
        if (isUpdatedSub != null && !isUpdatedSub!!.isUnsubscribed) {
            return
        }

        // Work runs on the io scheduler and results come back on the main thread. Request code 1
        // is supplied to the observer base, which is built with CrashlyticsBehavior over the view.
        isUpdatedSub = isContentUpdatedUseCase.isUpdated()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<Boolean>(CrashlyticsBehavior(view)) {
                override fun onNext(isUpdated: Boolean) {
                    view?.onIsUpdatedSuccess(isUpdated)
                }

                override fun getRequestCode(): Int {
                    return IS_UPDATED_REQUEST_CODE
                }
            })

        // Held in the field above and also added to the inherited subscription collection.
        subscription.add(isUpdatedSub)
    }

    fun startGame(content: LearnContent) {
        // The guard works the same way as in isUpdated, so a second tap while the connection check
        // is running is ignored.
        if (isConnectedSub != null && !isConnectedSub!!.isUnsubscribed) {
            return
        }

        isConnectedSub = chooseGamesUseCase.startGameData
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<Boolean>(CrashlyticsBehavior(view)) {
                override fun onNext(isConnected: Boolean) {
                    // Analytics is run before the game starts, for both a true and a false
                    // connection result, using the content captured from the call.
                    view?.runAnalytics(content)
                    view?.startGame(isConnected, content)
                }

                override fun getRequestCode(): Int {
                    return IS_SOCKET_CONNECTED_REQUEST_CODE
                }
            })

        subscription.add(isConnectedSub)
    }

    interface View : MvpView {
        fun onIsUpdatedSuccess(isUpdated: Boolean)
        fun startGame(isConnected: Boolean, content: LearnContent)
        fun runAnalytics(content: LearnContent)
    }

    /**
     * Request codes tell the two calls apart in the shared observer base: 1 for the update check,
     * 2 for the connection check.
     */
    companion object {
        const val IS_UPDATED_REQUEST_CODE = 1
        const val IS_SOCKET_CONNECTED_REQUEST_CODE = 2
    }
}
