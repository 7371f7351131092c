/*
 * Presenter that reads and writes the slide order through LessonSlidesOrderUseCase. The work runs
 * on the IO scheduler and results reach the attached View on the main thread. The get and set
 * calls share one guard field, so while either request is still running, another get or set call
 * is ignored rather than queued. Each subscription is also added to the inherited subscription,
 * and each observer reports its own request code.
 */
package ru.fenranor.lingo.lesson_slides_order

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

@ViewScope
class LessonSlidesOrderPresenter @Inject constructor(
        private val lessonSlidesOrderUseCase: LessonSlidesOrderUseCase
): PresenterImpl<LessonSlidesOrderPresenter.View>() {
    /**
     * Holds the most recent get or set subscription. If it is non-null and still subscribed, a
     * request is in flight.
     */
    private var slidesOrderSub: Subscription? = null

    fun getSlidesOrder() {
        // A pending set also blocks this get, because both use slidesOrderSub.
        if (slidesOrderSub != null && slidesOrderSub!!.isUnsubscribed.not()) return

        val subscription = lessonSlidesOrderUseCase.getSlidesOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: ObserverImpl<Int>(CrashlyticsBehavior(view)) {
                    override fun onNext(order: Int) {
                        // view can be null if it was detached before the result arrived, and then
                        // the result is dropped.
                        view?.onGetSlidesOrderSuccess(order)
                    }

                    override fun getRequestCode() = GET_SLIDES_ORDER_REQUEST_CODE
                })

        slidesOrderSub = subscription
        this.subscription.add(subscription)
    }

    fun setSlidesOrder(order: Int) {
        // If a get is still running, this order is dropped and never retried.
        if (slidesOrderSub != null && slidesOrderSub!!.isUnsubscribed.not()) return

        val subscription = lessonSlidesOrderUseCase.setSlidesOrder(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                    override fun onNext(unit: Unit) {
                        // The use case emits only Unit, so the requested order is passed back to
                        // the view.
                        view?.onSetSlidesOrderSuccess(order)
                    }

                    override fun getRequestCode() = SET_SLIDES_ORDER_REQUEST_CODE
                })

        slidesOrderSub = subscription
        this.subscription.add(subscription)
    }

    interface View : MvpView {
        fun onGetSlidesOrderSuccess(order: Int)
        fun onSetSlidesOrderSuccess(order: Int)
    }

    companion object {
        const val GET_SLIDES_ORDER_REQUEST_CODE = 1
        const val SET_SLIDES_ORDER_REQUEST_CODE = 2
    }
}
