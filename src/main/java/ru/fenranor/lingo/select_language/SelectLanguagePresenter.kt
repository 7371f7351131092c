/*
 * Loads the selectable languages and saves the chosen one, running use-case calls on the io
 * scheduler and delivering results to the attached View on the main thread. Each operation keeps
 * its own Subscription, so a repeat call while one is active is ignored, and each is also added to
 * PresenterImpl's shared subscription. Observers extend PresenterImpl's ObserverImpl, wrapping the
 * view in a CrashlyticsBehavior and returning their operation's request code.
 */
package ru.fenranor.lingo.select_language

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.select_language.model.LanguageDTO
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

@ViewScope
class SelectLanguagePresenter @Inject constructor(
        private val selectLanguageUseCase: SelectLanguageUseCase
): PresenterImpl<SelectLanguagePresenter.View>() {

    companion object {
        /**
         * Returned from each observer's getRequestCode, so the two operations can be told apart.
         */
        const val GET_LANGUAGES_REQUEST_CODE = 1
        const val SELECT_LANGUAGE_REQUEST_CODE = 2
    }

    private var getLanguagesSub: Subscription? = null
    private var selectLanguageSub: Subscription? = null

    interface View: MvpView {

        fun onGetLanguagesRequested()
        fun onGetLanguagesSuccess(dtos: List<LanguageDTO>)

        fun onSelectLanguageRequested()
        fun onSelectLanguageSuccess(langId: Int, langCode: String, languageUpdated: Boolean)

    }

    fun getLanguages(type: Int) {
        // A load still running is not restarted; once it terminates or is unsubscribed,
        // isUnsubscribed is true and a new call proceeds.
        if (getLanguagesSub != null && !getLanguagesSub!!.isUnsubscribed) return

        val requestID = GET_LANGUAGES_REQUEST_CODE
        // The view is nullable; with no view attached, this and the later success callback are
        // skipped.
        view?.onGetLanguagesRequested()
        getLanguagesSub = selectLanguageUseCase
                .getLanguages(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PresenterImpl<View>.ObserverImpl<List<LanguageDTO>>(CrashlyticsBehavior(view)) {
                    override fun onNext(dtos: List<LanguageDTO>) {
                        view?.onGetLanguagesSuccess(dtos)
                    }

                    override fun getRequestCode() = requestID
                })
        subscription.add(getLanguagesSub)
    }

    fun selectLanguage(langId: Int, langCode: String, type: Int) {
        if (selectLanguageSub != null && !selectLanguageSub!!.isUnsubscribed) return

        val requestID = SELECT_LANGUAGE_REQUEST_CODE
        view?.onSelectLanguageRequested()
        selectLanguageSub = selectLanguageUseCase
                .selectLanguage(langId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : PresenterImpl<View>.ObserverImpl<Boolean>(CrashlyticsBehavior(view)) {
                    override fun onNext(languageUpdated: Boolean) {
                        // langCode plays no part in the use case; the closure keeps it only to
                        // hand back to the view along with the flag.
                        view?.onSelectLanguageSuccess(langId, langCode, languageUpdated)
                    }

                    override fun getRequestCode() = requestID
                })
        subscription.add(selectLanguageSub)
    }

}
