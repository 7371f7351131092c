/*
 * Loads the video list for the video dialog and reports each stage to its View. getVideoList first
 * tells the view a request started, then runs the use case on the IO scheduler and delivers the
 * result on the main thread. Errors go through RetrofitErrorBehavior wrapped around
 * CrashlyticsBehavior, and success calls are skipped when the view is null.
 */
package ru.fenranor.lingo.video_dialog

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.radio_dialog.model.RadioVideoDTO

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class VideoDialogPresenter @Inject constructor(
    private val videoDialogUseCase: VideoDialogUseCase): PresenterImpl<VideoDialogPresenter.View>()
{

    private var getSub: Subscription? = null

    fun getVideoList() {
        // While an earlier request is still subscribed, further calls return at once, so repeated
        // taps do not start duplicate loads; a finished RxJava 1 subscription reports
        // isUnsubscribed and lets the next call through.
        if (getSub != null && !getSub!!.isUnsubscribed) return

        view?.onGetVideoListRequested()
        getSub = videoDialogUseCase.getRadioList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<List<RadioVideoDTO>>(
                RetrofitErrorBehavior(CrashlyticsBehavior(view))) {

                override fun onNext(items: List<RadioVideoDTO>) {
                    view?.onGetVideoListSuccess(items)
                }

                // Tags this request with GET_VIDEO_LIST_REQUEST_CODE for the observer base class.
                override fun getRequestCode(): Int {
                    return GET_VIDEO_LIST_REQUEST_CODE
                }

            })
        // Registers the request in the presenter's shared subscription.
        subscription.add(getSub)
    }

    interface View: NetworkMvpView{
        fun onGetVideoListRequested()
        fun onGetVideoListSuccess(items: List<RadioVideoDTO>)
    }

    companion object {
        const val GET_VIDEO_LIST_REQUEST_CODE = 1
    }

}
