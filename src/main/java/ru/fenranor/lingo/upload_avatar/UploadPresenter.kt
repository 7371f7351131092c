/*
 * Presenter that turns a picked image, given as a Uri or as a File, into a processed file. It runs
 * UploadUseCase on an IO thread and delivers the result to the View on the main thread. Both entry
 * points share processSub, so any new request is dropped while one run is still subscribed. Errors
 * go to an observer built with RetrofitErrorBehavior wrapped around CrashlyticsBehavior for the
 * view, and that observer reports PROCESS_IMAGE_REQUEST_CODE.
 */
package ru.fenranor.lingo.upload_avatar

import android.net.Uri
import java.io.File
import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class UploadPresenter @Inject constructor(private val uploadUseCase: UploadUseCase)
    : PresenterImpl<UploadPresenter.View>() {

    companion object {
        const val PROCESS_IMAGE_REQUEST_CODE = 1
    }

    private var processSub: Subscription? = null

    fun processUri(uri: Uri?) {
        // A run that is still subscribed blocks this call, which returns without notifying the
        // view.
        if(processSub != null && !processSub!!.isUnsubscribed) return

        view?.onProcessImageRequested()

        // A null uri returns after the view has already been told a request started. processFile
        // checks for null before notifying.
        uri ?: return 
        
        processSub = uploadUseCase.processUri(uri)
                                  .subscribeOn(Schedulers.io())
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(object : ObserverImpl<File>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                                      override fun onNext(t: File) {
                                          view?.onProcessImageSuccess(t)
                                      }
                                      
                                      override fun getRequestCode() = PROCESS_IMAGE_REQUEST_CODE
                                  })
        // The run is also registered in the inherited subscription, next to the processSub
        // reference used by the guard.
        subscription.add(processSub)
    }

    fun processFile(file: File?){
        if(processSub != null && !processSub!!.isUnsubscribed) return
        
        // A null file returns silently, so the view gets neither callback.
        file ?: return 

        view?.onProcessImageRequested()

        processSub = uploadUseCase.processFile(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<File>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                    override fun onNext(t: File) {
                        view?.onProcessImageSuccess(t)
                    }

                    override fun getRequestCode() = PROCESS_IMAGE_REQUEST_CODE
                })
        subscription.add(processSub)
    }

    /**
     * onProcessImageRequested marks the start of a run, and onProcessImageSuccess receives the
     * file the use case emitted.
     */
    interface View : NetworkMvpView {
        fun onProcessImageRequested()
        fun onProcessImageSuccess(file: File)
    }
}
