/*
 * Handles an error by printing its stack trace, logging it to Crashlytics, then passing the
 * request code to the view's unknown-error callback if a view is set.
 */
package ru.fenranor.lingo.common.presenter

import com.crashlytics.android.Crashlytics
import ru.fenranor.lingo.common.view.base.MvpView

class CrashlyticsBehavior<T : MvpView>(view: T?) : ErrorBehavior<T>(view) {

    override fun onError(e: Throwable?, requestCode: Int) {
        e?.printStackTrace()
        Crashlytics.logException(e)
        view?.onUnknownError(requestCode)
    }
}
