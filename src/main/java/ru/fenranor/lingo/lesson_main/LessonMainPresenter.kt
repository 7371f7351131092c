/*
 * Drives the lesson screen's two background requests, loading playlist data and ending the lesson.
 * It runs the use case streams on the IO scheduler and delivers their results to the view on the
 * main thread. Each request keeps its own subscription, so a second call is ignored while the
 * first stream is still active. Both subscriptions are also added to the presenter's inherited
 * subscription holder. The view is reached through a nullable reference, so callbacks are skipped
 * while no view is attached.
 */
package ru.fenranor.lingo.lesson_main

import javax.inject.Inject
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.lesson_main.model.LessonEndDTO
import ru.fenranor.lingo.lesson_main.model.LessonResult
import ru.fenranor.lingo.lesson_main.model.Statistic
import ru.fenranor.lingo.lesson_main.usecase.LessonMainUseCase
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class LessonMainPresenter @Inject constructor(private val lessonMainUseCase: LessonMainUseCase) : PresenterImpl<LessonMainPresenter.View>() {

    /**
     * Returned by each observer's getRequestCode so the two requests' observers can be told apart.
     */
    companion object {
        const val END_LESSON_REQUEST_CODE = 1
        const val GET_DATA_REQUEST_CODE = 2
    }

    interface View : MvpView {
        fun onEndLessonRequested()
        fun onEndLessonSuccess(dto: Statistic)
        fun onEndLessonFinish()
        fun onGetDataRequested()
        fun onGetDataSuccess(data: DBIO.PlaylistData, order: Int)
    }

    private var endLessonSub: Subscription? = null
    private var getDataSub: Subscription? = null

    fun endLesson(content: LearnContent, playlistData: DBIO.PlaylistData?, scenario: Scenarios, brainstormModule: Int, playlistId: Long, lessonResult: LessonResult) {

        // While an earlier end-lesson stream is still active, this call does nothing, so repeated
        // calls never start duplicate work.
        if (endLessonSub != null && !endLessonSub!!.isUnsubscribed) {
            return
        }

        // With no playlist data, the use case is skipped and the view goes straight to
        // onEndLessonFinish.
        if (playlistData == null) {
            view?.onEndLessonFinish()
            return
        }

        // doOnSubscribe sits downstream of subscribeOn, so onEndLessonRequested runs on the
        // calling thread at subscription time, before the IO work starts. On success only the
        // statistic is taken out of the DTO.
        endLessonSub = lessonMainUseCase.endLesson(content, playlistData, scenario, brainstormModule, playlistId, lessonResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.onEndLessonRequested() }
                .subscribe(object : PresenterImpl<View>.ObserverImpl<LessonEndDTO>(CrashlyticsBehavior<View>(view)) {

                    override fun onNext(dto: LessonEndDTO) {
                        view?.onEndLessonSuccess(dto.statistic)
                    }

                    override fun getRequestCode(): Int =
                        END_LESSON_REQUEST_CODE
                })

        subscription.add(endLessonSub)
    }

    fun getData(content: LearnContent, playlistId: Long) {

        if (getDataSub != null && !getDataSub!!.isUnsubscribed) {
            return
        }

        // Unlike endLesson, the requested callback is sent directly before the stream is built,
        // not through doOnSubscribe.
        view?.onGetDataRequested()

        getDataSub = lessonMainUseCase.getData(content, playlistId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PresenterImpl<View>.ObserverImpl<Pair<DBIO.PlaylistData, Int>>(CrashlyticsBehavior<View>(view)) {

                    // The pair carries the playlist data first and the order value second.
                    override fun onNext(result: Pair<DBIO.PlaylistData, Int>) {
                        view?.onGetDataSuccess(result.first, result.second)
                    }

                    override fun getRequestCode(): Int =
                        GET_DATA_REQUEST_CODE
                })

        subscription.add(getDataSub)
    }
}
