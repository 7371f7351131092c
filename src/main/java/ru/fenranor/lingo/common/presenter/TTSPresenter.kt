/*
 * Plays text-to-speech for a slide through PlayTTSUseCase, keeping at most one playback
 * subscription alive; emitted values are ignored and only errors reach the view. attach must come
 * first, because play adds to the presenter's subscription.
 */
package ru.fenranor.lingo.common.presenter

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.usecase.PlayTTSUseCase
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.model.LearnContent
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class TTSPresenter @Inject constructor(
        private val playTTSUseCase: PlayTTSUseCase) : PresenterImpl<TTSPresenter.View>() {

    private var playSub: Subscription? = null

    fun play(slideId: Long, langCode: String, content: LearnContent) {
        // Cancels a playback that is still running so the new request replaces it.
        if (playSub != null && !playSub!!.isUnsubscribed) {
            playSub!!.unsubscribe()
        }

        // The work runs on the IO scheduler, and callbacks come back on the Android main thread.
        playSub = playTTSUseCase.play(slideId, langCode, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<Unit>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                    override fun getRequestCode(): Int =
                        PLAY_TTS_REQUEST_CODE

                    override fun onNext(unit: Unit) {

                    }

                })

        // Adding playSub to the composite lets detach stop it; after detach the composite is
        // already unsubscribed, so RxJava unsubscribes playSub as soon as it is added.
        subscription.add(playSub)
    }

    interface View : NetworkMvpView

    companion object {

        const val PLAY_TTS_REQUEST_CODE = 1
    }
}
