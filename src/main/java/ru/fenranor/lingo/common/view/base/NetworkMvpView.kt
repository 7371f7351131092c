/*
 * Extends MvpView with callbacks for network I/O and server errors per request code.
 */
package ru.fenranor.lingo.common.view.base

interface NetworkMvpView : MvpView {

    fun onNetworkIOError(requestCode: Int)

    fun onNetworkServerError(requestCode: Int, message: String?)
}
