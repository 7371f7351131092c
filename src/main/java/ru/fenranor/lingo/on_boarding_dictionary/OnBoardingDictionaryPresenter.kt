/*
 * Runs the onboarding dictionary requests through the use case and delivers the results to the
 * attached view. Each request is subscribed on the IO scheduler and observed on the main thread.
 * Each one is added to the inherited subscription, and its handle is kept in a field so that a
 * second call is ignored while the first is still running. updateDictionary and selectLanguage
 * share one handle, so each is skipped while the other is in flight. Every observer reports one of
 * the companion request codes, and the fragment checks for the select code when an error arrives.
 */
package ru.fenranor.lingo.on_boarding_dictionary

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.on_boarding_dictionary.model.OnBoardingDictionaryDTO
import ru.fenranor.lingo.select_language.model.LanguageDTO

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class OnBoardingDictionaryPresenter @Inject constructor(
        private val onBoardingDictionaryUseCase: OnBoardingDictionaryUseCase) : PresenterImpl<OnBoardingDictionaryPresenter.View>() {
    /**
     * Guards getLanguages against starting a duplicate load.
     */
    private var getLanguagesSub: Subscription? = null
    /**
     * Shared by updateDictionary and selectLanguage, so at most one of the two runs at a time.
     */
    private var selectLanguageSub: Subscription? = null

    fun getLanguages() {
        // An RxJava 1 subscription reports isUnsubscribed once its stream terminates or is
        // cancelled, so a finished request does not block a new one.
        if (getLanguagesSub == null || getLanguagesSub!!.isUnsubscribed) {
            // The view is notified before the work is subscribed.
            view?.onGetLanguagesRequested()

            getLanguagesSub = onBoardingDictionaryUseCase.getLanguages()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ObserverImpl<List<LanguageDTO>>(CrashlyticsBehavior(view)) {
                        override fun onNext(dtos: List<LanguageDTO>) {
                            // view is null-safe here because the view may be detached before the
                            // result arrives, in which case the result is dropped.
                            view?.onGetLanguagesSuccess(dtos)
                        }

                        override fun getRequestCode(): Int {
                            return GET_LANGUAGES_REQUEST_CODE
                        }
                    })
            // Adding the subscription to the inherited one lets it be cancelled together with the
            // presenter's other requests.
            subscription.add(getLanguagesSub)
        }
    }

    fun updateDictionary(dictId: Int, dictCode: String) {
        if (selectLanguageSub == null || selectLanguageSub!!.isUnsubscribed) {
            selectLanguageSub = onBoardingDictionaryUseCase.updateDictionary(dictId, dictCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                        override fun onNext(unit: Unit) {
                            // The lambda captures dictId and echoes it back, because the use case
                            // emits only Unit.
                            view?.onUpdateDictionarySuccess(dictId)
                        }

                        override fun getRequestCode(): Int {
                            return UPDATE_DICTIONARY_REQUEST_CODE
                        }
                    })

            subscription.add(selectLanguageSub)
        }
    }

    fun selectLanguage() {
        if (selectLanguageSub == null || selectLanguageSub!!.isUnsubscribed) {
            // The fragment shows its progress bar on this callback. It hides the bar again on
            // success or on an error carrying SELECT_DICTIONARY_REQUEST_CODE.
            view?.onSelectDictionaryRequested()

            selectLanguageSub = onBoardingDictionaryUseCase.selectDictionary()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ObserverImpl<OnBoardingDictionaryDTO>(CrashlyticsBehavior(view)) {
                        override fun onNext(dto: OnBoardingDictionaryDTO) {
                            view?.onSelectDictionarySuccess(dto)
                        }

                        override fun getRequestCode(): Int {
                            return SELECT_DICTIONARY_REQUEST_CODE
                        }
                    })

            subscription.add(selectLanguageSub)
        }
    }

    interface View : MvpView {

        fun onGetLanguagesRequested()

        fun onGetLanguagesSuccess(dtos: List<LanguageDTO>)

        fun onUpdateDictionarySuccess(dictId: Int)

        fun onSelectDictionaryRequested()

        fun onSelectDictionarySuccess(dto: OnBoardingDictionaryDTO)

    }

    /**
     * Returned from each observer's getRequestCode so that errors can be told apart by the request
     * that failed.
     */
    companion object {
        const val SELECT_DICTIONARY_REQUEST_CODE = 1
        const val GET_LANGUAGES_REQUEST_CODE = 2
        const val UPDATE_DICTIONARY_REQUEST_CODE = 3
    }
}
