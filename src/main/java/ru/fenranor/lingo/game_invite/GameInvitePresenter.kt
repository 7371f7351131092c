/*
 * Loads the invitable users on a background thread and delivers them to the attached view on the
 * main thread. Errors go through the wrapped Retrofit and Crashlytics behaviours, which report
 * them with the request code.
 */
package ru.fenranor.lingo.game_invite

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.game.game.model.User
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

@ViewScope
class GameInvitePresenter @Inject constructor(
        private val gameInviteUseCase: GameInviteUseCase
) : PresenterImpl<GameInvitePresenter.View>() {
    companion object {
        const val LOAD_USERS_REQUEST_CODE = 1
    }

    /**
     * Kept so that repeat calls can see whether a load is still running.
     */
    private var loadUsersSub: Subscription? = null

    fun loadUsers() {
        // Returns early while a previous load is still subscribed, so overlapping calls start only
        // one request.
        if (loadUsersSub != null && !loadUsersSub!!.isUnsubscribed) return
        loadUsersSub = gameInviteUseCase.loadUsers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<List<User>>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                    // If the view has been detached, the result is dropped.
                    override fun onNext(users: List<User>) = view?.onLoadUsersSuccess(users) ?: Unit
                    override fun getRequestCode(): Int = GameInvitePresenter.LOAD_USERS_REQUEST_CODE
                })
        // Added to the inherited subscription group.
        subscription.add(loadUsersSub)
    }

    interface View : NetworkMvpView {
        fun onLoadUsersSuccess(users: List<User>)
    }
}
