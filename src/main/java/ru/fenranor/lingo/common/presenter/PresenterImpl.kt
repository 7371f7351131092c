/*
 * Base presenter that holds the attached view and a CompositeSubscription, which attach creates
 * and detach unsubscribes, so Rx work that subclasses add stops with the view. attach must run
 * before anything touches subscription, since it is lateinit.
 */
package ru.fenranor.lingo.common.presenter

import ru.fenranor.lingo.common.view.base.MvpView
import rx.Observer
import rx.subscriptions.CompositeSubscription

open class PresenterImpl<K : MvpView> : Presenter<K> {

    protected var view: K? = null
    protected lateinit var subscription: CompositeSubscription

    override fun attach(view: K) {
        this.view = view
        subscription = CompositeSubscription()
    }

    override fun detach(view: K) {
        // Only the currently attached view can detach, so a late detach from an old view after a
        // newer attach leaves the new view bound.
        if (this.view == view) {
            this.view = null
            if (!subscription.isUnsubscribed) {
                subscription.unsubscribe()
            }
        }
    }

    /**
     * Observer base that ignores completion and sends errors to the given behavior with the
     * request code its subclass supplies.
     */
    abstract inner class ObserverImpl<T>(private val errorBehavior: ErrorBehavior<K>) : Observer<T> {

        override fun onCompleted() {

        }

        override fun onError(e: Throwable?) {
            errorBehavior.onError(e, getRequestCode())
        }

        abstract fun getRequestCode(): Int
    }
}
