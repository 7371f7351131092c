/*
 * Sorts Retrofit errors before the wrapped behavior sees them: I/O failures go to the network I/O
 * callback without a Crashlytics report, HTTP errors are logged and passed on with their message,
 * and anything else falls through.
 */
package ru.fenranor.lingo.common.presenter

import com.crashlytics.android.Crashlytics
import java.io.IOException
import retrofit2.adapter.rxjava.HttpException
import ru.fenranor.lingo.common.view.base.NetworkMvpView

class RetrofitErrorBehavior<T : NetworkMvpView>(errorBehavior: ErrorBehavior<T>) : ErrorBehaviorDecorator<T>(errorBehavior) {

    override fun onError(e: Throwable?, requestCode: Int) {
        if (e is IOException) {
            e.printStackTrace()
            view?.onNetworkIOError(requestCode)
        } else if (e is HttpException) {
            e.printStackTrace()
            Crashlytics.logException(e)
            view?.onNetworkServerError(requestCode, e.message)
        } else {
            // For example, a NullPointerException, with CrashlyticsBehavior wrapped, ends in
            // onUnknownError.
            super.onError(e, requestCode)
        }
    }
}
