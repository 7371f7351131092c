/*
 * Forwards each error unchanged to a wrapped behavior and reuses that behavior's view; subclasses
 * intercept some errors and call super for the rest.
 */
package ru.fenranor.lingo.common.presenter

import ru.fenranor.lingo.common.view.base.MvpView

open class ErrorBehaviorDecorator<T : MvpView>(
        private val errorBehavior: ErrorBehavior<T>) : ErrorBehavior<T>(errorBehavior.view) {

    override fun onError(e: Throwable?, requestCode: Int) {
        errorBehavior.onError(e, requestCode)
    }
}
