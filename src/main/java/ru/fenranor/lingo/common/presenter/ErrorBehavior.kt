package ru.fenranor.lingo.common.presenter

import ru.fenranor.lingo.common.view.base.MvpView

/**
 * Decides how an error reaches the view; requestCode says which request failed.
 */
abstract class ErrorBehavior<T : MvpView>(val view: T?) {
    abstract fun onError(e: Throwable?, requestCode: Int)
}
