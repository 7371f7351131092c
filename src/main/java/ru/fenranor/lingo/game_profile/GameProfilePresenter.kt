/*
 * Connects a profile screen's View to the game-profile use cases. Each user request becomes one Rx
 * stream whose results come back as View callbacks. Every method except disconnect subscribes on
 * the io scheduler and delivers on the Android main thread, and every method adds its Subscription
 * to the inherited `subscription`. Most methods keep a Subscription field per request kind and
 * skip the call while that request is still active, so repeated calls collapse into one request;
 * connect and disconnect cancel the previous stream and start over instead. The connect stream
 * emits many DTOs and fans status and server events out to the matching View callbacks.
 */
package ru.fenranor.lingo.game_profile

import io.socket.client.Ack

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.game.game.GameServer
import ru.fenranor.lingo.game.game.model.Statistic
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.game_play.usecase.SendServerEventUseCase
import ru.fenranor.lingo.game_profile.model.ActionSelectDTO
import ru.fenranor.lingo.game_profile.model.ActionsDTO
import ru.fenranor.lingo.game_profile.model.GameProfileServerDTO
import ru.fenranor.lingo.game_profile.model.PlayDTO
import ru.fenranor.lingo.game_profile.usecase.GameProfileActionsUseCase
import ru.fenranor.lingo.game_profile.usecase.GameProfileUseCase
import ru.fenranor.lingo.game_profile.usecase.ShowRateAppUseCase

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class GameProfilePresenter
@Inject constructor(
    private val gameProfileUseCase: GameProfileUseCase,
    private val showRateAppUseCase: ShowRateAppUseCase,
    private val sendServerEventUseCase: SendServerEventUseCase,
    private val gameProfileActionsUseCase: GameProfileActionsUseCase
) : PresenterImpl<GameProfilePresenter.View>() {

    // Integer tags returned from each observer's getRequestCode to mark which request a subscriber
    // belongs to. Some tags are shared: getActions, selectAction and getLessonsStats all return
    // SELECT_ACTIONS_REQUEST_CODE, and tryShowProfile returns GET_SOCIAL_NETWORK_REQUEST_CODE.
    companion object {
        const val GET_USER_NAME_REQUEST_CODE = 1
        const val DISCONNECT_REQUEST_CODE = 2
        const val CONNECT_REQUEST_CODE = 3
        const val GET_SOCIAL_NETWORK_REQUEST_CODE = 4
        const val SEND_EVENT_REQUEST_CODE = 5
        const val UPDATE_CONFIG_REQUEST_CODE = 6
        const val GET_DICTIONARY_REQUEST_CODE = 7
        const val GET_RECENT_GAMES_REQUEST_CODE = 8
        const val UPDATE_MONEY_CONFIG_REQUEST_CODE = 9
        const val PLAY_REQUEST_CODE = 10
        const val SELECT_ACTIONS_REQUEST_CODE = 11
        const val CHECK_CONTENT_UPDATE_REQUEST_CODE = 12
        const val CHECK_RATE_APP_REQUEST_CODE = 13
        const val IS_AUTHORIZED_REQUEST_CODE = 14
    }

    // One handle per request kind. A field that is null or reports isUnsubscribed means no request
    // of that kind is active, and only then may the guarded methods start a new one.
    private var sendSub: Subscription? = null
    private var connectSub: Subscription? = null
    private var getUserNameSub: Subscription? = null
    private var disconnectSub: Subscription? = null
    // Guards only tryShowProfile; the similarly named actionsSub below is a separate field shared
    // by three other methods.
    private var actionSub: Subscription? = null
    private var updateConfigSub: Subscription? = null
    private var getDictionarySub: Subscription? = null
    private var getRecentGamesSub: Subscription? = null
    private var updateMoneyConfigSub: Subscription? = null
    private var playSub: Subscription? = null
    // Shared by getActions, selectAction and getLessonsStats, so at most one of the three runs at
    // a time. For example, selectAction(3) called while getActions is still active is dropped
    // entirely, not queued.
    private var actionsSub: Subscription? = null
    private var checkContentUpdateSub: Subscription? = null
    private var checkRateAppSub: Subscription? = null

    // Callbacks the presenter invokes from main-thread observers. Each call goes through view?.,
    // so a result that arrives while no View is attached is discarded without error.
    interface View : MvpView {
        fun onGetNameSuccess(name: String)
        fun onDisconnect()
        fun onAlreadyConnected()
        fun onConnect()
        fun onConnecting()
        fun onConnectError()
        fun onReconnecting()
        fun onReconnect()
        fun onReconnectError()
        fun onAuthSuccess()
        /**
         * newUser reaches the View non-null because connect asserts it with !!, while curUser is
         * passed as it arrives and may be null.
         */
        fun onUser(curUser: User?, newUser: User)
        fun onStatistic(statistic: Statistic)
        fun onInvite(user: User, ack: Ack?)
        fun onTryShowProfileSuccess(result: Pair<Int, Int>)
        fun onGetDictionarySuccess(name: String)
        fun onGetRecentGamesSuccess(count: Int)
        fun onUpdateMoneyConfigSuccess()
        fun onReconnectAttempt(count: Int)
        fun onPlaySuccess(dto: PlayDTO)
        fun onGetActions(dto: ActionsDTO)
        fun onSelectAction(dto: ActionSelectDTO)
        fun onCheckContentUpdateSuccess(updateNeeded: Boolean, updatingState: Int)
        fun showRateAppDialog()
        fun onGetLessonCategoriesStats(dto: Triple<Int, Int, Int>)
    }

    // Hands event, content and delay (default 0L) to SendServerEventUseCase. If an earlier send is
    // still active the call returns without sending or queuing anything, so a second event fired
    // before the first finishes is lost. onNext ignores the Unit, so the caller receives no
    // success signal.
    fun sendEvent(event: GameServer.Event, content: Any, delay: Long = 0L) {
        if (sendSub == null || sendSub?.isUnsubscribed == true) {
            sendSub =
                sendServerEventUseCase.sendEvent(event, content, delay)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object :
                        ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                        override fun onNext(unit: Unit) {
                        }

                        override fun getRequestCode() = SEND_EVENT_REQUEST_CODE
                    })
            subscription.add(sendSub)
        }
    }

    // Fetches the user name from GameProfileUseCase and forwards it to onGetNameSuccess. It uses
    // the same guard as sendEvent, so overlapping calls produce one fetch.
    fun getUserName() {
        if (getUserNameSub == null || getUserNameSub?.isUnsubscribed == true) {
            getUserNameSub = gameProfileUseCase.getUserName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ObserverImpl<String>(
                        CrashlyticsBehavior(view)
                    ) {
                    override fun onNext(name: String) {
                        view?.onGetNameSuccess(name)
                    }

                    override fun getRequestCode() = GET_USER_NAME_REQUEST_CODE
                })
            subscription.add(getUserNameSub)
        }
    }

    // Unlike the guarded methods, this always cancels any earlier disconnect and starts a new one.
    // It applies no subscribeOn or observeOn, so the work and its callbacks stay on whatever
    // scheduler the use case's Observable uses, by default the calling thread.
    fun disconnect() {
        disconnectSub?.unsubscribe()
        disconnectSub = gameProfileUseCase.disconnect()
            .subscribe(object :
                ObserverImpl<Unit>(
                    CrashlyticsBehavior(view)
                ) {
                override fun onNext(unit: Unit) {
                }

                override fun getRequestCode() = DISCONNECT_REQUEST_CODE
            })
        subscription.add(disconnectSub)
    }

    // Opens the long-lived connection stream. An active earlier stream is unsubscribed first, so
    // only the newest stream forwards events and a second call does not double every callback.
    fun connect(userName: String?, userAvatar: String?) {
        if (connectSub != null && connectSub?.isUnsubscribed == false) {
            connectSub?.unsubscribe()
        }
        connectSub = gameProfileUseCase.connect(userName, userAvatar)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<GameProfileServerDTO>(CrashlyticsBehavior(view)) {
                override fun getRequestCode(): Int {
                    return CONNECT_REQUEST_CODE
                }

                // Matching is by string equality on dto.event, so at most one branch runs per
                // emission. The lowercase literals and ALREADY_CONNECTED are compared directly.
                // The last four branches compare against the toString of GameServer.Event values.
                // An event that matches no branch is ignored silently.
                override fun onNext(dto: GameProfileServerDTO) {
                    val event = dto.event
                    when {
                        (event == "ALREADY_CONNECTED") -> {
                            view?.onAlreadyConnected()
                        }
                        (event == "connect") -> {
                            view?.onConnect()
                        }
                        (event == "connecting") -> {
                            view?.onConnecting()
                        }
                        (event == "connect_error") -> {
                            view?.onConnectError()
                        }
                        (event == "reconnect") -> {
                            view?.onReconnect()
                        }
                        (event == "reconnecting") -> {
                            view?.onReconnecting()
                        }
                        (event == "reconnect_error") -> {
                            view?.onReconnectError()
                        }
                        (event == "disconnect") -> {
                            view?.onDisconnect()
                        }
                        (event == "reconnect_attempt") -> {
                            // Forwards the counter carried in the DTO. For example, a DTO with
                            // event "reconnect_attempt" and onReconnectAttemptCount 3 results in
                            // onReconnectAttempt(3).
                            view?.onReconnectAttempt(dto.onReconnectAttemptCount)
                        }
                        (event == GameServer.Event.AUTH.toString()) -> {
                            view?.onAuthSuccess()
                        }
                        (event == GameServer.Event.USER.toString()) -> {
                            // Precondition: USER events must carry newUser. A null here throws a
                            // NullPointerException inside onNext instead of reaching the View.
                            view?.onUser(dto.curUser, dto.newUser!!)
                        }
                        (event == GameServer.Event.STATISTIC.toString()) -> {
                            // STATISTIC events must carry statistic for the same reason; the !!
                            // throws on null.
                            view?.onStatistic(dto.statistic!!)
                        }
                        (event == GameServer.Event.INVITE.toString()) -> {
                            // INVITE events must carry inviteUser, while ack is passed through as
                            // is and may be null.
                            view?.onInvite(dto.inviteUser!!, dto.ack)
                        }
                    }
                }
            })
        subscription.add(connectSub)
    }

    // Requests the profile result from GameProfileUseCase and forwards the Pair unchanged. It is
    // guarded by actionSub rather than actionsSub, so it can run while an action request is
    // active.
    fun tryShowProfile() {
        if (actionSub == null || actionSub?.isUnsubscribed == true) {
            actionSub = gameProfileUseCase.showProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<Pair<Int, Int>>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode(): Int {
                        return GET_SOCIAL_NETWORK_REQUEST_CODE
                    }

                    override fun onNext(result: Pair<Int, Int>) {
                        view?.onTryShowProfileSuccess(result)
                    }
                })
            subscription.add(actionSub)
        }
    }

    // Triggers a config update. The Unit result is ignored, so the View gets no success callback
    // and learns of the outcome only through ObserverImpl's handling.
    fun updateConfig() {
        if (updateConfigSub == null || updateConfigSub?.isUnsubscribed == true) {
            updateConfigSub = gameProfileUseCase.updateConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ObserverImpl<Unit>(
                        CrashlyticsBehavior(view)
                    ) {
                    override fun onNext(unit: Unit) {
                    }

                    override fun getRequestCode() = UPDATE_CONFIG_REQUEST_CODE
                })
            subscription.add(updateConfigSub)
        }
    }

    // Forwards the dictionary name from GameProfileUseCase to onGetDictionarySuccess; a second
    // call while one is active is skipped.
    fun getDictionary() {
        if (getDictionarySub == null || getDictionarySub?.isUnsubscribed == true) {
            getDictionarySub = gameProfileUseCase.getDictionary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<String>(CrashlyticsBehavior(view)) {
                    override fun onNext(name: String) {
                        view?.onGetDictionarySuccess(name)
                    }

                    override fun getRequestCode() = GET_DICTIONARY_REQUEST_CODE
                })
            subscription.add(getDictionarySub)
        }
    }

    // Forwards the Int emitted by getRecentGames unchanged to onGetRecentGamesSuccess.
    fun getRecentGames() {
        if (getRecentGamesSub == null || getRecentGamesSub?.isUnsubscribed == true) {
            getRecentGamesSub = gameProfileUseCase.getRecentGames()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<Int>(CrashlyticsBehavior(view)) {
                    override fun onNext(recentGames: Int) {
                        view?.onGetRecentGamesSuccess(recentGames)
                    }

                    override fun getRequestCode() = GET_RECENT_GAMES_REQUEST_CODE
                })
            subscription.add(getRecentGamesSub)
        }
    }

    // Only a true emission notifies the View; false ends silently, the same as no emission at all.
    fun updateMoneyConfig() {
        if (updateMoneyConfigSub == null || updateMoneyConfigSub?.isUnsubscribed == true) {
            updateMoneyConfigSub = gameProfileUseCase.updateMoneyConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ObserverImpl<Boolean>(CrashlyticsBehavior(view)) {
                    override fun onNext(success: Boolean) {
                        if (success) {
                            view?.onUpdateMoneyConfigSuccess()
                        }
                    }

                    override fun getRequestCode() = UPDATE_MONEY_CONFIG_REQUEST_CODE
                })
            subscription.add(updateMoneyConfigSub)
        }
    }

    // Starts play through GameProfileUseCase and passes the PlayDTO unchanged to onPlaySuccess.
    // Repeated calls while the first is active are skipped, so only one play request is sent at a
    // time.
    fun play() {
        if (playSub == null || playSub?.isUnsubscribed == true) {
            playSub = gameProfileUseCase.play()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ObserverImpl<PlayDTO>(CrashlyticsBehavior(view)) {
                    override fun onNext(dto: PlayDTO) {
                        view?.onPlaySuccess(dto)
                    }

                    override fun getRequestCode() = PLAY_REQUEST_CODE
                })
            subscription.add(playSub)
        }
    }

    // Loads the action list from GameProfileActionsUseCase. Because it takes the shared
    // actionsSub, it is skipped while selectAction or getLessonsStats is active.
    fun getActions() {
        if (actionsSub == null || actionsSub?.isUnsubscribed == true) {
            actionsSub = gameProfileActionsUseCase.getActions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ObserverImpl<ActionsDTO>(CrashlyticsBehavior(view)) {
                    override fun onNext(dto: ActionsDTO) {
                        view?.onGetActions(dto)
                    }

                    override fun getRequestCode() = SELECT_ACTIONS_REQUEST_CODE
                })
            subscription.add(actionsSub)
        }
    }

    // Sends the chosen action id. The whole call, id included, is ignored while getActions,
    // getLessonsStats or an earlier selectAction holds actionsSub, so the caller cannot tell the
    // selection was dropped.
    fun selectAction(id: Int) {
        if (actionsSub == null || actionsSub?.isUnsubscribed == true) {
            actionsSub = gameProfileActionsUseCase.selectAction(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ObserverImpl<ActionSelectDTO>(CrashlyticsBehavior(view)) {
                    override fun onNext(dto: ActionSelectDTO) {
                        view?.onSelectAction(dto)
                    }

                    override fun getRequestCode() = SELECT_ACTIONS_REQUEST_CODE
                })
            subscription.add(actionsSub)
        }
    }

    // Fetches lesson statistics as a Triple of three Ints and forwards it unchanged. It reuses
    // SELECT_ACTIONS_REQUEST_CODE, so its subscriber carries the same tag as the action requests.
    fun getLessonsStats() {
        if (actionsSub == null || actionsSub?.isUnsubscribed == true) {
            actionsSub = gameProfileActionsUseCase.getLessonStats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ObserverImpl<Triple<Int, Int, Int>>(CrashlyticsBehavior(view)) {
                    override fun onNext(dto: Triple<Int, Int, Int>) {
                        view?.onGetLessonCategoriesStats(dto)
                    }

                    override fun getRequestCode() = SELECT_ACTIONS_REQUEST_CODE
                })
            subscription.add(actionsSub)
        }
    }

    // Unpacks the Pair so the View receives the Boolean and the Int as separate arguments, first
    // then second.
    fun checkUpdateContent() {
        if (checkContentUpdateSub == null || checkContentUpdateSub?.isUnsubscribed == true) {
            checkContentUpdateSub = gameProfileUseCase.checkContentUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ObserverImpl<Pair<Boolean, Int>>(CrashlyticsBehavior(view)) {
                    override fun onNext(res: Pair<Boolean, Int>) {
                        view?.onCheckContentUpdateSuccess(res.first, res.second)
                    }

                    override fun getRequestCode() = CHECK_CONTENT_UPDATE_REQUEST_CODE
                })
            subscription.add(checkContentUpdateSub)
        }
    }

    // Asks ShowRateAppUseCase whether to prompt. showRateAppDialog is called only on a true
    // emission, and a false one ends quietly.
    fun checkRateApp() {
        if (checkRateAppSub == null || checkRateAppSub?.isUnsubscribed == true) {
            checkRateAppSub = showRateAppUseCase.showRateAppDialog()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ObserverImpl<Boolean>(CrashlyticsBehavior(view)) {
                    override fun onNext(show: Boolean) {
                        if (show) {
                            view?.showRateAppDialog()
                        }
                    }

                    override fun getRequestCode() = CHECK_RATE_APP_REQUEST_CODE
                })
            subscription.add(checkRateAppSub)
        }
    }
}
