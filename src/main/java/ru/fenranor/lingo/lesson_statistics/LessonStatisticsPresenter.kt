/*
 * Presenter for the lesson statistics screen. It saves a finished lesson's results and decides
 * whether the test lesson may start yet. Each action keeps its own subscription field, so a call
 * made while the same action is still subscribed is ignored. Work runs on the io scheduler and
 * results arrive on the main thread. Every subscription is also added to PresenterImpl's shared
 * subscription container.
 */
package ru.fenranor.lingo.lesson_statistics

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.game.helpers.Helper
import ru.fenranor.lingo.lesson_main.model.Statistic
import ru.fenranor.lingo.lesson_types.usecase.TestTimestampUseCase
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class LessonStatisticsPresenter @Inject constructor(
    private val lessonStatisticsUseCase: LessonStatisticsUseCase,
    private val testTimestampUseCase: TestTimestampUseCase
) : PresenterImpl<LessonStatisticsPresenter.View>() {

    private var saveDataSub: Subscription? = null
    private var tryShowTestSub: Subscription? = null

    fun saveData(statistic: Statistic) {
        // Returns early while the previous save is still subscribed, so a repeated request cannot
        // start a second save. Once that save has ended or been unsubscribed, a new one may run.
        if (saveDataSub != null && !saveDataSub!!.isUnsubscribed)
            return

        // The view is told before the work is subscribed, so it can react at once while the save
        // is still running.
        view?.onSaveDataRequested()

        saveDataSub = lessonStatisticsUseCase.saveData(statistic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: ObserverImpl<Unit>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                    override fun onNext(unit: Unit) {
                        view?.onSaveDataSuccess()
                    }
                    override fun getRequestCode() = SAVE_DATA_REQUEST_CODE
                })
        subscription.add(saveDataSub)
    }

    fun tryShowTestLesson(content: LearnContent, playlistId: Long) {
        // Same guard as saveData, kept in a separate field so a save and a test check can run at
        // the same time.
        if (tryShowTestSub != null && !tryShowTestSub!!.isUnsubscribed)
            return

        tryShowTestSub = testTimestampUseCase.getTestTimestamp(content, playlistId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: PresenterImpl<View>.ObserverImpl<Int>(CrashlyticsBehavior(view)) {
                    override fun onNext(timestamp: Int) {
                        // The threshold is 24 * 60 * 60 = 86400. For example, with now = 200000
                        // and a stored value of 100000, the difference of 100000 starts the test.
                        // A stored value of 150000 gives a difference of 50000 and shows the
                        // dialog. A difference of exactly 86400 also shows the dialog.
                        if (Helper.timestamp() - timestamp > 24 * 60 * 60) {
                            // Start test
                            view?.startLessonActivity(Scenarios.TEST, 0)
                        } else {
                            // Passes the stored timestamp itself, not the remaining wait, so the
                            // view must work out any countdown.
                            view?.showDelayDialog(timestamp)
                        }
                    }
                    override fun getRequestCode() = TRY_SHOW_TEST_REQUEST_CODE
                })
        subscription.add(tryShowTestSub)
    }

    interface View: NetworkMvpView {
        fun onSaveDataRequested()
        fun onSaveDataSuccess()
        fun showDelayDialog(timestamp: Int)

        /**
         * The test path here always passes module 0.
         */
        fun startLessonActivity(scenario: Scenarios, module: Int)
    }

    companion object {
        const val SAVE_DATA_REQUEST_CODE = 1
        const val TRY_SHOW_TEST_REQUEST_CODE = 2
    }
}
