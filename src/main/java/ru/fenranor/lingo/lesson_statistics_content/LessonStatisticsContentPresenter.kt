/*
 * Presenter that fetches the dictionary id through the use case on an IO thread and passes it to
 * the attached view on the main thread. Its subscription is also added to the inherited
 * subscription set.
 */
package ru.fenranor.lingo.lesson_statistics_content

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class LessonStatisticsContentPresenter @Inject constructor(private val lessonStatisticsContentUseCase: LessonStatisticsContentUseCase)
    : PresenterImpl<LessonStatisticsContentPresenter.View>() {

    private var getDictIdSub: Subscription? = null

    interface View : MvpView {
        fun onGetDictIdSuccess(dictId: Int)
    }

    companion object {
        const val GET_DICT_ID_REQUEST_CODE = 1
    }

    fun getDictId() {
        // A call made while the previous request is still subscribed is ignored, so repeated calls
        // do not start duplicate reads.
        if (getDictIdSub != null && !getDictIdSub!!.isUnsubscribed) return

        getDictIdSub = lessonStatisticsContentUseCase.getDictId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<Int>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode(): Int {
                        return GET_DICT_ID_REQUEST_CODE
                    }

                    override fun onNext(t: Int) {
                        // If the view is already detached, view is null and the result is dropped.
                        view?.onGetDictIdSuccess(t)
                    }
                })

        subscription.add(getDictIdSub)
    }

}
