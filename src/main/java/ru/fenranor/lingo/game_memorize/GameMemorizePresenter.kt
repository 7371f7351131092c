/*
 * Drives the memorize game screen. Each public method runs one use-case call on the io scheduler,
 * delivers its results on the main thread, and forwards them to the attached View. Each call keeps
 * its own Subscription, so a repeat call made while the earlier one is still active is dropped
 * rather than stacked. Every subscription is also added to the inherited subscription container.
 * Each observer returns its own request code, which identifies which of the four calls it serves.
 */
package ru.fenranor.lingo.game_memorize

import javax.inject.Inject
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.game.game.model.Answer
import ru.fenranor.lingo.game.game.model.Game
import ru.fenranor.lingo.game_memorize.model.MemorizeEventDTO
import ru.fenranor.lingo.model.LearnContent
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class GameMemorizePresenter @Inject constructor(private val gameMemorizeUseCase: GameMemorizeUseCase): PresenterImpl<GameMemorizePresenter.View>() {

    private var addAnswerSub: Subscription? = null
    private var resetGameSub: Subscription? = null
    private var finishGameSub: Subscription? = null
    private var startGameSub: Subscription? = null

    companion object {
        /**
         * One distinct code per call, each returned by the matching observer's getRequestCode.
         */
        const val ADD_ANSWER_REQUEST_CODE = 1
        const val RESET_GAME_REQUEST_CODE = 2
        const val FINISH_GAME_REQUEST_CODE = 3
        const val START_GAME_REQUEST_CODE = 4
    }

    fun addAnswer(answer: Answer) {
        // A non-null subscription that is not yet unsubscribed means an earlier addAnswer is still
        // running, so this call is ignored. Null (the first call) or a finished subscription lets
        // it proceed.
        if (addAnswerSub?.isUnsubscribed == false) {
            return
        }

        addAnswerSub = gameMemorizeUseCase.addAnswer(answer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                // Success needs no view update; only completion and errors matter here.
                override fun onNext(t: Unit) = Unit

                override fun getRequestCode(): Int = ADD_ANSWER_REQUEST_CODE
            })

        subscription.add(addAnswerSub)
    }

    fun resetGame(learnContent: LearnContent) {
        if (resetGameSub?.isUnsubscribed == false) {
            return
        }

        resetGameSub = gameMemorizeUseCase.resetGame(learnContent)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                override fun onNext(t: Unit) {
                    // A reset reports success through the same callback that finishing uses.
                    view?.onFinishGameSuccess()
                }

                override fun getRequestCode(): Int = RESET_GAME_REQUEST_CODE
            })

        subscription.add(resetGameSub)
    }

    fun finishGame(flag: Boolean, learnContent: LearnContent) {
        if (finishGameSub?.isUnsubscribed == false) {
            return
        }

        finishGameSub = gameMemorizeUseCase.finishGame(learnContent)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                override fun onNext(t: Unit) {
                    // With flag false the finish still runs, but the view is not told it
                    // succeeded.
                    if (flag) {
                        view?.onFinishGameSuccess()
                    }
                }

                override fun getRequestCode(): Int = FINISH_GAME_REQUEST_CODE
            })

        subscription.add(finishGameSub)
    }

    fun startGame(content: LearnContent) {
        if (startGameSub?.isUnsubscribed == false) {
            return
        }

        startGameSub = gameMemorizeUseCase.startGame(content)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<MemorizeEventDTO>(CrashlyticsBehavior(view)) {
                override fun onNext(dto: MemorizeEventDTO) {
                    // event: 0 = ready, 1 = tick, 2 = game data
                    when (dto.event) {
                        0 -> {
                            // The !! calls assume the use case fills game for event 0, smallGame
                            // for event 1, and both game and playlistData for event 2. If one of
                            // these is missing, onNext throws a NullPointerException.
                            view?.onReady(dto.game!!)
                        }
                        1 -> {
                            view?.onTick(dto.smallGame!!)
                        }
                        2 -> {
                            view?.onGame(dto.game!!, dto.playlistData!!)
                        }
                    }
                }

                override fun getRequestCode(): Int = START_GAME_REQUEST_CODE
            })

        // startGameSub is kept separately for the re-entry guard; adding it here lets the
        // inherited container cancel it as well.
        subscription.add(startGameSub)
    }

    /**
     * Callbacks that the presenter invokes on the main thread. Each one is called through view?,
     * so none of them fires when no view is attached.
     */
    interface View : MvpView {

        fun onReady(game: Game)

        fun onTick(game: Game.Small)

        fun onGame(game: Game, playlistData: DBIO.PlaylistData)

        fun onFinishGameSuccess()
    }

}
