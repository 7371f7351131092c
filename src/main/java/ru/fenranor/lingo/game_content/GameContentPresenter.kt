/*
 * Presenter for the game content view; it holds a GameContentUseCase and declares the callback
 * through which the view receives the socket connection state.
 */
package ru.fenranor.lingo.game_content

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView

@ViewScope
class GameContentPresenter @Inject constructor(
        private val gameContentUseCase: GameContentUseCase
) : PresenterImpl<GameContentPresenter.View>() {

    companion object {
        const val IS_SOCKET_CONNECTED_REQUEST_CODE = 1
    }

    interface View : MvpView {

        fun onIsSocketConnected(connected: Boolean)

    }

}
