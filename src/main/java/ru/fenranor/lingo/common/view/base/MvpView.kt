package ru.fenranor.lingo.common.view.base

/**
 * A screen that a presenter drives; requestCode says which request failed.
 */
interface MvpView {
    fun onUnknownError(requestCode: Int)
}
