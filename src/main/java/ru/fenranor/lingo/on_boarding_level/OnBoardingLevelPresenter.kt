/*
 * Runs the onboarding level-choice steps for a view. Each public method starts one use-case call
 * on the io scheduler, delivers the result on the Android main thread and passes it to a View
 * callback. A running call is kept in a field, so a repeated request is ignored until that call
 * ends. Each call is also added to the inherited subscription, and failures go to the observer
 * built with CrashlyticsBehavior, tagged by request code.
 */
package ru.fenranor.lingo.on_boarding_level

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.on_boarding_level.model.LevelDTO

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class OnBoardingLevelPresenter @Inject constructor(
        private val onBoardingLevelUseCase :  OnBoardingLevelUseCase
): PresenterImpl<OnBoardingLevelPresenter.View>() {

    interface View : MvpView {
        fun onGetLevelsRequested()

        fun onGetLevelsSuccess(dtos: List<LevelDTO>)

        fun onSelectLanguageSuccess(id: String)

        fun onGetSelectedLevelSuccess(id: String)
    }

    companion object {
        const val GET_LEVELS_REQUEST_CODE = 1
        const val SELECT_LEVEL_REQUEST_CODE = 2
        const val GET_SELECTED_LEVEL_REQUEST_CODE = 3
    }

    /**
     * These fields hold the running calls. A value that is null or already unsubscribed lets a new
     * call start.
     */
    private var getLevelsSub: Subscription? = null
    private var selectLevelSub: Subscription? = null

    fun getLevels() {
        // A null field compares unequal to false, so the first call goes ahead. A finished
        // subscription reports unsubscribed, so it also lets a new call through.
        if (getLevelsSub?.isUnsubscribed == false) return

        // The view may be detached, so the safe call skips this signal rather than failing. The
        // signal fires before the work is subscribed.
        view?.onGetLevelsRequested()

        getLevelsSub = onBoardingLevelUseCase.getLevels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<List<LevelDTO>>(CrashlyticsBehavior(view)){
                    override fun getRequestCode() = GET_LEVELS_REQUEST_CODE

                    override fun onNext(dtos: List<LevelDTO>) {
                        view?.onGetLevelsSuccess(dtos)
                    }
                })

        subscription.add(getLevelsSub)
    }

    fun selectLevel(id: String) {
        if (selectLevelSub?.isUnsubscribed == false) return

        selectLevelSub = onBoardingLevelUseCase.selectLevel(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)){
                    override fun getRequestCode() = SELECT_LEVEL_REQUEST_CODE

                    override fun onNext(unit: Unit) {
                        // The use case emits only Unit, so the callback reports the id captured
                        // from the method argument.
                        view?.onSelectLanguageSuccess(id)
                    }
                })

        subscription.add(selectLevelSub)
    }

    fun getSelectedLevel() {
        // This method shares selectLevelSub with selectLevel. While either call is in flight, the
        // other returns without starting.
        if (selectLevelSub?.isUnsubscribed == false) return

        selectLevelSub = onBoardingLevelUseCase.getSelectedLevel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<String>(CrashlyticsBehavior(view)){
                    override fun getRequestCode() = GET_SELECTED_LEVEL_REQUEST_CODE
                    override fun onNext(id: String) {
                        view?.onGetSelectedLevelSuccess(id)
                    }
                })

        subscription.add(selectLevelSub)
    }
}
