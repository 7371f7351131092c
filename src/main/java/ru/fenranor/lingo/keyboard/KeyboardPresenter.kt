package ru.fenranor.lingo.keyboard

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView

/**
 * The keyboard works on the screen alone, so the presenter only holds the attached view.
 */
@ViewScope
class KeyboardPresenter @Inject constructor() : PresenterImpl<KeyboardPresenter.View>() {

    interface View : MvpView
}
