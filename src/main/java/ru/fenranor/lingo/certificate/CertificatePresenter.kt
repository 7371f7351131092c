/*
 * Presents test grades and sends certificate mail requests for a View. Each use-case call runs on
 * the io scheduler and delivers results on the main thread. Each operation keeps its own
 * Subscription so that a repeat call while one is live is ignored. Both subscriptions are added to
 * the inherited subscription. onError is not overridden here, so ObserverImpl with
 * CrashlyticsBehavior receives errors, and each observer reports its own request code.
 */
package ru.fenranor.lingo.certificate

import javax.inject.Inject
import ru.fenranor.lingo.certificate.model.SendToMailDTO
import ru.fenranor.lingo.certificate.model.TestGradesDTO
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class CertificatePresenter @Inject constructor(private val certificateUseCase: CertificateUseCase)
                                                    : PresenterImpl<CertificatePresenter.View>() {

    companion object {
        const val GET_TEST_GRADES_REQUEST_CODE = 1
        const val SEND_TO_EMAIL_REQUEST_CODE = 2
    }

    /**
     * Null until the first call; the guards below read it to tell whether a request is still
     * running.
     */
    private var getTestGradesSub: Subscription? = null
    private var sendToMailSub: Subscription? = null

    fun getTestGrades () {
        // isUnsubscribed is false only while an earlier request is live. A null field or a
        // completed request lets a new one start.
        if (getTestGradesSub?.isUnsubscribed == false) return
        getTestGradesSub = certificateUseCase.getTestGrades()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<TestGradesDTO>(CrashlyticsBehavior<View>(view)) {

                    override fun onNext(dto: TestGradesDTO) {
                        view?.onGetTestGradesSuccess(dto)
                    }

                    override fun getRequestCode(): Int = GET_TEST_GRADES_REQUEST_CODE
                })
        subscription.add(getTestGradesSub)
    }

    /**
     * Uses the same single-flight guard as getTestGrades.
     */
    fun sendToMail (dto: SendToMailDTO) {
        if (sendToMailSub?.isUnsubscribed == false) return
        // Both name and email must hold non-whitespace text. If either is blank, onSendDTOInvalid
        // is called and nothing is sent.
        if (!dto.name.isBlank() && !dto.email.isBlank()) {
            // Called before the request starts, so the View hears of valid input before any result
            // arrives.
            view?.onSendDTOValid()
            sendToMailSub = certificateUseCase.sendToMail(dto)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ObserverImpl<Boolean>(CrashlyticsBehavior<View>(view)) {

                        override fun onNext(result: Boolean) {
                            view?.onSendToMailSuccess(result)
                        }

                        override fun getRequestCode(): Int = SEND_TO_EMAIL_REQUEST_CODE
                    })
            subscription.add(sendToMailSub)
        }
        else {
            view?.onSendDTOInvalid()
        }
    }

    interface View : MvpView {
        fun onGetTestGradesSuccess (dto: TestGradesDTO)
        fun onSendToMailSuccess (result: Boolean)
        fun onSendDTOInvalid ()
        fun onSendDTOValid ()
    }
}
