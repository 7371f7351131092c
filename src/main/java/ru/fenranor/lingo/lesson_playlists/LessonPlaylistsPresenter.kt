/*
 * Loads a category's name and its playlists off the main thread and reports each result to the
 * attached View on the main thread. Each load has its own subscription field that acts as an
 * in-flight guard, so a repeat call while that load is still running is dropped. Every load first
 * tells the View it was requested, then delivers its result through an ObserverImpl whose request
 * code tells the two loads apart.
 */
package ru.fenranor.lingo.lesson_playlists

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.lesson_playlists.model.PlaylistsDTO
import ru.fenranor.lingo.model.LearnContent

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class LessonPlaylistsPresenter @Inject constructor(
    private val lessonPlaylistsUseCase: LessonPlaylistsUseCase
) : PresenterImpl<LessonPlaylistsPresenter.View>() {

    private var getCategoryNameSub: Subscription? = null
    private var getPlaylistsSub: Subscription? = null

    fun getCategoryName(category: Int, content: LearnContent) {

        // Skips the call while the previous name load is still subscribed; in RxJava 1 a finished
        // stream reports isUnsubscribed as true, so a call after completion starts a fresh load.
        if (getCategoryNameSub != null && getCategoryNameSub!!.isUnsubscribed == false) return

        view?.onGetCategoryNameRequested()

        getCategoryNameSub = lessonPlaylistsUseCase.getCategoryName(category, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<String>(CrashlyticsBehavior(view)) {

                    override fun onNext(name: String) {
                        view?.onGetCategoryNameSuccess(name)
                    }

                    override fun getRequestCode(): Int {
                        return GET_CATEGORY_NAME_REQUEST_CODE
                    }
                })

        // Also added to the inherited subscription so it is held with the presenter's other work,
        // while the field still serves the guard above.
        subscription.add(getCategoryNameSub)
    }

    fun getPlaylists(category: Int, content: LearnContent) {

        if (getPlaylistsSub != null && getPlaylistsSub!!.isUnsubscribed == false) return

        view?.onGetPlaylistsRequested()

        getPlaylistsSub = lessonPlaylistsUseCase.getPlayLists(category, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<PlaylistsDTO>(CrashlyticsBehavior(view)) {

                    override fun onNext(dto: PlaylistsDTO) {
                        // An empty dtos list goes to onGetPlaylistsEmpty instead of
                        // onGetPlaylistsSuccess, so the View is never handed an empty result to
                        // display.
                        if (dto.dtos.isEmpty()) {
                            this@LessonPlaylistsPresenter.view?.onGetPlaylistsEmpty()
                        } else {
                            this@LessonPlaylistsPresenter.view?.onGetPlaylistsSuccess(dto)
                        }
                    }

                    override fun getRequestCode(): Int {
                        return GET_PLAYLISTS_REQUEST_CODE
                    }
                })

        subscription.add(getPlaylistsSub)
    }

    companion object {

        /**
         * Each observer returns one of these from getRequestCode, with a distinct value for each
         * load.
         */
        const val GET_CATEGORY_NAME_REQUEST_CODE: Int = 1
        const val GET_PLAYLISTS_REQUEST_CODE: Int = 2
    }

    interface View : MvpView {

        fun onGetCategoryNameRequested()
        fun onGetCategoryNameSuccess(name: String)

        fun onGetPlaylistsRequested()
        fun onGetPlaylistsEmpty()
        fun onGetPlaylistsSuccess(dto: PlaylistsDTO)
    }
}
