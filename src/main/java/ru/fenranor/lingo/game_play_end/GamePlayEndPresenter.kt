/*
 * Loads the finished game's result on the io scheduler and drives the end screen through an
 * ordered set of view callbacks on the main thread. A game with a user list gets onGetDataSuccess,
 * then isWinner or isLooser, then a one-player or two-player layout. A null game or a null user
 * list gets onNoGameResult instead. Only one load runs at a time, and the subscription is kept in
 * the inherited subscription.
 */
package ru.fenranor.lingo.game_play_end

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.game.game.model.Game
import ru.fenranor.lingo.game.game.model.User

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class GamePlayEndPresenter @Inject constructor(
        private val gamePlayEndUseCase: GamePlayEndUseCase
) : PresenterImpl<GamePlayEndPresenter.View>() {

    companion object {
        const val GET_DATE_REQUEST_CODE = 1
    }

    private var getData: Subscription? = null


    fun getData() {
        // A repeated call while a load is still active is ignored, so the view never gets the
        // callback sequence twice at the same time.
        if (getData != null && !getData!!.isUnsubscribed) return

        getData = gamePlayEndUseCase.getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<Game>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode() = GET_DATE_REQUEST_CODE
                    override fun onNext(game: Game?) {
                        val users = game?.users
                        // Copying users into a local lets the null check smart-cast it. An empty
                        // list still counts as a result, so it gets the success and winner or
                        // loser calls but neither layout call.
                        if (game != null && users != null) {
                            view?.onGetDataSuccess(game)
                            if (game.isWinner()) {
                                view?.isWinner(game)
                            } else {
                                view?.isLooser(game)
                            }
                            // For example, one user shows the memorize layout for users[0]. Three
                            // users show the network layout with only users[0] and users[1].
                            if (users.size == 1) {
                                view?.showMemorizeGame(users[0])
                            }
                            if (users.size > 1) {
                                view?.showNetworkGame(users[0], users[1])
                            }
                        } else {
                            view?.onNoGameResult()
                        }
                    }
                })
        subscription.add(getData)
    }

    interface View : MvpView {
        fun onGetDataSuccess(game: Game)
        fun onNoGameResult()
        fun showMemorizeGame(user: User)
        fun showNetworkGame(user0: User, user1: User)
        fun isWinner(game: Game)
        fun isLooser(game: Game)
    }
}
