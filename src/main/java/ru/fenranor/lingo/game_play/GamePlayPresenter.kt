/*
 * Connects the game-play screen to its use cases. Outgoing messages (events, invite tokens, ready
 * signals) are subscribed on io threads and observed on the main thread, while connect subscribes
 * to the server stream and passes each incoming DTO to a View callback chosen by its event name.
 * The three send methods share one sendSub, so while any send is still subscribed, further send
 * calls of any kind return without doing anything. checkConnected is guarded the same way by its
 * own field, whereas connect cancels a live stream and starts a fresh one. Each subscription is
 * also added to the inherited subscription.
 */
package ru.fenranor.lingo.game_play

import javax.inject.Inject

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.game.game.GameServer
import ru.fenranor.lingo.game.game.model.Answer
import ru.fenranor.lingo.game.game.model.Game
import ru.fenranor.lingo.game_play.model.GamePlayServerDTO
import ru.fenranor.lingo.game_play.usecase.GamePlayUseCase
import ru.fenranor.lingo.game_play.usecase.SendServerEventUseCase
import ru.fenranor.lingo.model.LearnContent

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class GamePlayPresenter @Inject constructor(
    private val gamePlayUseCase: GamePlayUseCase,
    private val sendServerEventUseCase: SendServerEventUseCase
) : PresenterImpl<GamePlayPresenter.View>() {
    /**
     * Request codes reported through getRequestCode; connect and checkConnected both use
     * CONNECT_REQUEST_CODE.
     */
    companion object {
        const val SEND_EVENT_REQUEST_CODE = 1
        const val SEND_INVITE_TOKEN_REQUEST_CODE = 2
        const val SEND_READY_EVENT_REQUEST_CODE = 3
        const val CONNECT_REQUEST_CODE = 4
    }

    /**
     * One guard shared by sendEvent, sendInviteToken and sendReadyEvent, holding the most recent
     * send subscription.
     */
    private var sendSub: Subscription? = null
    /**
     * Current server stream, replaced on each connect call.
     */
    private var connectSub: Subscription? = null
    /**
     * Keeps a second checkConnected call from starting while one is still subscribed.
     */
    private var checkConnectSub: Subscription? = null


    /**
     * delay is passed to the use case unchanged and defaults to 0. Emitted values are ignored, and
     * failures are left to ObserverImpl with SEND_EVENT_REQUEST_CODE.
     */
    fun sendEvent(event: GameServer.Event, content: Any, delay: Long = 0L) {
        // The call is dropped, not queued, if an earlier send of any of the three kinds has not
        // yet terminated or been unsubscribed. For example, with sendEvent still in flight, a
        // sendInviteToken call never sends its token.
        sendSub?.let {
            if(!it.isUnsubscribed) return
        }
        sendServerEventUseCase.sendEvent(event, content, delay)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                override fun getRequestCode(): Int {
                    return SEND_EVENT_REQUEST_CODE
                }

                override fun onNext(t: Unit) {

                }
            }).also {
                // Stored after subscribe returns, so the guard on the next send call sees this
                // subscription.
                sendSub = it
                subscription.add(it)
            }
    }

    fun sendInviteToken(
        inviteToken: String
    ) {
        sendSub?.let {
            if(!it.isUnsubscribed) return
        }
        gamePlayUseCase.sendInviteToken(inviteToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                override fun getRequestCode(): Int {
                    return SEND_INVITE_TOKEN_REQUEST_CODE
                }

                override fun onNext(t: Unit) {

                }
            }).also {
                sendSub = it
                subscription.add(it)
            }
    }

    /**
     * All three arguments go straight to the use case. Like the other sends, the call is skipped
     * while a send is pending.
     */
    fun sendReadyEvent(
        content: LearnContent,
        playlistId: Int,
        tournament: Boolean
    ) {
        sendSub?.let {
            if(!it.isUnsubscribed) return
        }

        gamePlayUseCase.sendReadyEvent(content, playlistId, tournament)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                override fun getRequestCode(): Int {
                    return SEND_READY_EVENT_REQUEST_CODE
                }

                override fun onNext(t: Unit) {

                }
            }).also {
                sendSub = it
                subscription.add(it)
            }
    }

    /**
     * Each Boolean from the use case goes to onCheckConnectedSuccess on the main thread.
     */
    fun checkConnected() {
        checkConnectSub?.let {
            if(!it.isUnsubscribed) return
        }

        gamePlayUseCase.checkConnected()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<Boolean>(CrashlyticsBehavior(view)) {
                override fun getRequestCode(): Int {
                    return CONNECT_REQUEST_CODE
                }

                override fun onNext(isConnected: Boolean) {
                    view?.onCheckConnectedSuccess(isConnected)
                }
            }).also {
                checkConnectSub = it
                subscription.add(it)
            }
    }

    fun connect() {
        // Unlike the sends, a live earlier stream is cancelled rather than blocking the new one,
        // so only the latest connect keeps delivering events.
        connectSub?.let {
            if(!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }

        gamePlayUseCase.connect()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<GamePlayServerDTO>(CrashlyticsBehavior(view)) {
                override fun getRequestCode(): Int {
                    return CONNECT_REQUEST_CODE
                }

                override fun onNext(dto: GamePlayServerDTO) {
                    // event is compared with each GameServer.Event's toString; a name matching
                    // none of the eight cases is ignored.
                    val event = dto.event

                    // Each branch requires its own DTO field to be non-null: TIMER needs
                    // smallGame, GAME needs both realGame and playlistData, and DECLINE_INVITE
                    // needs userToken, while RESET and ACCEPT_INVITE read no field.
                    if (event == GameServer.Event.TIMER.toString()) {
                        view?.onTimerEvent(dto.smallGame!!)
                    } else if (event == GameServer.Event.READY.toString()) {
                        view?.onReadyEvent(dto.readyGame!!)
                    } else if (event == GameServer.Event.GAME.toString()) {
                        view?.onGameEvent(
                            game = dto.realGame!!,
                            playlistData = dto.playlistData!!
                        )
                    } else if (event == GameServer.Event.RESET.toString()) {
                        view?.onResetEvent()
                    } else if (event == GameServer.Event.ANSWER.toString()) {
                        view?.onAnswerEvent(dto.answer!!)
                    } else if (event == GameServer.Event.FINISH.toString()) {
                        view?.onFinishEvent(dto.finishGame!!)
                    } else if (event == GameServer.Event.DECLINE_INVITE.toString()) {
                        view?.onInviteCancelEvent(dto.userToken!!)
                    } else if (event == GameServer.Event.ACCEPT_INVITE.toString()) {
                        view?.onAcceptInviteEvent()
                    }
                }
            }).also {
                connectSub = it
                subscription.add(it)
            }
    }

    /**
     * Callbacks the screen implements: connect drives all but onCheckConnectedSuccess, which only
     * checkConnected calls.
     */
    interface View: MvpView {
        fun onTimerEvent(game: Game.Small)
        fun onReadyEvent(game: Game)
        fun onGameEvent(game: Game, playlistData: DBIO.PlaylistData)
        fun onResetEvent()
        fun onAnswerEvent(answer: Answer)
        fun onFinishEvent(game: Game)
        fun onInviteCancelEvent(token: String)
        fun onAcceptInviteEvent()
        fun onCheckConnectedSuccess(isConnected: Boolean)
    }
}
