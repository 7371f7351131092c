/*
 * Drives the lesson-categories screen: it runs use-case requests on the IO scheduler and hands
 * their results to the attached View on the main thread. Both getCategories overloads share one
 * subscription field, so while either is running, calls to either are ignored. showPlaylists has
 * its own field and can run alongside them. Every request first calls onGetCategoriesRequested.
 */
package ru.fenranor.lingo.lesson_categories

import ru.fenranor.lingo.app.adapters.GroupInfo
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.model.LearnContent
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

@ViewScope
class LessonCategoriesPresenter @Inject constructor(private val lessonCategoriesUseCase: LessonCategoriesUseCase
): PresenterImpl<LessonCategoriesPresenter.View>() {

    companion object {
        /**
         * Each observer returns one of these codes from getRequestCode to say which request it
         * belongs to.
         */
        const val GET_CATEGORIES_REQUEST_CODE = 1
        const val GET_CONTENT_REQUEST_CODE = 2
    }

    /**
     * A null or unsubscribed value means no category load is pending, so a new one may start.
     */
    private var getCategoriesSub: Subscription? = null
    private var getContentSub: Subscription? = null

    fun getCategories() {
        // Returns without notifying the view, so a repeated call during a load adds no extra
        // onGetCategoriesRequested.
        if (getCategoriesSub != null && !getCategoriesSub!!.isUnsubscribed) return

        view?.onGetCategoriesRequested()

        getCategoriesSub = lessonCategoriesUseCase.getCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<List<GroupInfo>>(CrashlyticsBehavior(view)) {

                override fun getRequestCode(): Int {
                    return GET_CATEGORIES_REQUEST_CODE
                }

                override fun onNext(items: List<GroupInfo>) {
                    view?.onGetCategoriesSuccess(items)
                }
            })

        subscription.add(getCategoriesSub)
    }

    /**
     * Stores the given content through the use case and then reloads categories. After each list
     * it also calls onContentRefreshSuccess.
     */
    fun getCategories(content: LearnContent) {
        // The guard uses the same field as the no-argument overload, so this refresh is dropped
        // while a plain load is still running.
        if (getCategoriesSub != null && !getCategoriesSub!!.isUnsubscribed) return

        view?.onGetCategoriesRequested()

        getCategoriesSub = lessonCategoriesUseCase.getCategories(content)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<List<GroupInfo>>(CrashlyticsBehavior(view)) {

                override fun getRequestCode(): Int {
                    return GET_CATEGORIES_REQUEST_CODE
                }

                override fun onNext(items: List<GroupInfo>) {
                    view?.onGetCategoriesSuccess(items)
                    view?.onContentRefreshSuccess()
                }
            })

        subscription.add(getCategoriesSub)
    }

    fun showPlaylists(categoryId: Int) {
        if (getContentSub != null && !getContentSub!!.isUnsubscribed) return

        // Reuses the categories loading callback to signal that playlist content is being fetched.
        view?.onGetCategoriesRequested()

        getContentSub = lessonCategoriesUseCase.getContent()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<LearnContent>(CrashlyticsBehavior(view)) {

                override fun getRequestCode(): Int {
                    return GET_CONTENT_REQUEST_CODE
                }

                override fun onNext(content: LearnContent) {
                    // categoryId is captured from the call, so the fetched content reaches the
                    // view tagged with the category that was requested.
                    view?.onShowPlaylistsSuccess(categoryId, content)
                }
            })

        subscription.add(getContentSub)
    }

    interface View: MvpView {

        fun onGetCategoriesRequested()

        fun onGetCategoriesSuccess(items: List<GroupInfo>)

        fun onShowPlaylistsSuccess(categoryId: Int, content: LearnContent)

        fun onContentRefreshSuccess()
    }
}
