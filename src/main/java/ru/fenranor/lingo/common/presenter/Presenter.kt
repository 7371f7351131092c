/*
 * Contract for binding a view to a presenter and releasing it.
 */
package ru.fenranor.lingo.common.presenter

import ru.fenranor.lingo.common.view.base.MvpView

interface Presenter<T : MvpView> {
    fun attach(view: T)
    fun detach(view: T)
}
